package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.weldefen.photoframe.R;

/**
 * The collage's "fashion" bar. Its items report their positions: 0 no shadow, 1 ratio,
 * 3 gradient, 4 shadow. Position 2 has no action in the collage, so its item is hidden.
 */
public class CommonBarView extends FrameLayout {
    public static final int[] ITEM_IDS = {R.id.ll_common_reset, R.id.ll_common_ratio, R.id.ll_common_color,
            R.id.ll_common_gradient, R.id.ll_common_shadow};
    public OnCommonClickedListener listener;

    public interface OnCommonClickedListener {
        void onCommonClicked(int position);
    }

    public CommonBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.collage_view_common_bar, this, true);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            final int position = i;
            findViewById(ITEM_IDS[i]).setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onCommonClicked(position);
                }
            });
        }
    }

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        this.listener = listener;
    }
}
