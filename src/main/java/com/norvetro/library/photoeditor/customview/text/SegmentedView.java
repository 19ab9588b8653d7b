package com.norvetro.library.photoeditor.customview.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of segments (its child views, e.g. keyboard, font, colour, shadow buttons). A tap on a
 * segment selects it and reports its index to the listener.
 */
public class SegmentedView extends LinearLayout {

    public interface OnSelectListener {
        void selectMenuPage(int position);
    }

    public OnSelectListener onSelectListener;

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> select(index));
        }
    }

    public void setSegmentedViewOnSelect(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
        }
        if (onSelectListener != null) {
            onSelectListener.selectMenuPage(index);
        }
    }
}
