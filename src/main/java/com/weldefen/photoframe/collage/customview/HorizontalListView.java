package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.weldefen.photoframe.collage.bean.WBHorizontalListView;

/**
 * The one-row list of the collage's blend strip.
 */
public class HorizontalListView extends WBHorizontalListView {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
