package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editor's photo area: holds a CropperImageView filling it, where the photo can be moved and
 * zoomed.
 */
public class CropperView extends FrameLayout {

    public final CropperImageView imageView;

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new CropperImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CropperImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
