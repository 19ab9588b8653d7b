package com.norvetro.library.photoeditor.customview.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * imagezoom's base view (it.sephiroth.android.library.imagezoom.ImageViewTouchBase) under the
 * name the app uses; its DisplayType is reached through this name.
 */
public abstract class ImageViewTouchBase extends it.sephiroth.android.library.imagezoom.ImageViewTouchBase {

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
