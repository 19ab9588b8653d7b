/*
 * An ImageView whose drawing never lets an exception escape: anything thrown while the image draws
 * is swallowed, and that frame's image is skipped.
 */
package com.norvetro.library.photoeditor.customview.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IgnoreRecycleImageView extends ImageView {
    public IgnoreRecycleImageView(Context context) {
        super(context);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Catching Throwable also catches Errors such as OutOfMemoryError; nothing is logged or
        // rethrown.
        try {
            super.onDraw(canvas);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }
}
