/*
 * Stand-in for the GPU renderer (GPUImage's jp.co.cyberagent.android.gpuimage.GPUImage under the
 * app's own package). It needs OpenGL ES, which is not here: this one keeps the filter it is
 * given and hands back a new bitmap, an unchanged copy of the one it was given.
 */
package com.weldefen.photoframe.filter;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.GPUFilter;

public class GPUImage {

    public final Context context;
    public GPUFilter filter;

    public GPUImage(Context context) {
        this.context = context;
    }

    public void setFilter(GPUFilter filter) {
        this.filter = filter;
    }

    /**
     * No renderer here: a new bitmap comes back, a copy of the picture as it was given. The
     * callers may recycle the one they gave.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
