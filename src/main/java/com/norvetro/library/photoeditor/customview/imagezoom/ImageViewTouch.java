package com.norvetro.library.photoeditor.customview.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image view of imagezoom (it.sephiroth.android.library.imagezoom.ImageViewTouch)
 * under the name the app uses.
 */
public class ImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
