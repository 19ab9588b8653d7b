/*
 * Builds every combination of eight colour pairs and four directions into a row of gradient items,
 * with a close button. A tap marks the item as selected and hands its DrawableRes to the listener,
 * and the close button calls onGradientBarClose. Neither does anything without a listener.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.bean.WBHorizontalListView;
import com.norvetro.library.photoeditor.collage.Res;

import unnamed.DrawableRes;
import unnamed.ResAdapter;

/**
 * A row of gradient backgrounds (DrawableRes only) with a close button.
 */
public class GradientBarView extends FrameLayout {
    public static final int[][] GRADIENTS = {{0xFFFF9A8B, 0xFFFF6A88}, {0xFF8EC5FC, 0xFFE0C3FC},
            {0xFFA1C4FD, 0xFFC2E9FB}, {0xFFFDDB92, 0xFFD1FDFF}, {0xFF43E97B, 0xFF38F9D7},
            {0xFFFA709A, 0xFFFEE140}, {0xFF30CFD0, 0xFF330867}, {0xFFF6D365, 0xFFFDA085}};
    public static final GradientDrawable.Orientation[] ORIENTATIONS = {GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.TL_BR, GradientDrawable.Orientation.BL_TR};

    public WBHorizontalListView gradientList;
    public ResAdapter adapter;
    public DrawableRes[] items;
    public OnGradientBgChangedListener listener;

    public interface OnGradientBgChangedListener {
        void onGradientBgChanged(Res res);

        void onGradientBarClose();
    }

    public GradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.collage_view_gradient_bar, this, true);
        gradientList = findViewById(R.id.gradientList);
        // 8 pairs × 4 directions = 32 items.
        items = new DrawableRes[GRADIENTS.length * ORIENTATIONS.length];
        for (int i = 0; i < items.length; i++) {
            // Items are grouped by colour pair: i / 4 picks the pair and i % 4 the direction, so i
            // = 6 is pair 1 drawn TL_BR.
            items[i] = new DrawableRes(GRADIENTS[i / ORIENTATIONS.length], ORIENTATIONS[i % ORIENTATIONS.length]);
            // The name carries the index, from gradient_0 to gradient_31.
            items[i].setName("gradient_" + i);
        }
        adapter = new ResAdapter(context, items);
        adapter.setItemSize(50, 50);
        gradientList.setAdapter(adapter);
        gradientList.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelected(position);
            if (listener != null) {
                // position indexes items directly because the adapter was built from this same
                // array in the same order.
                listener.onGradientBgChanged(items[position]);
            }
        });
        findViewById(R.id.iv_gradient_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onGradientBarClose();
            }
        });
    }

    public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener) {
        this.listener = listener;
    }
}
