package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter strip of the editor, blur, GIF and free-style screens: the same strip as
 * LibFilterViewSelected, reporting the chosen Constant.FilterType to setOnSelectedFilter's
 * listener.
 */
public class LibFilterView extends LibFilterViewSelected {

    public LibFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
