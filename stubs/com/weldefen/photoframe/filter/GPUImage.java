/*
 * Stand-in for the GPU renderer (GPUImage's jp.co.cyberagent.android.gpuimage.GPUImage under the
 * app's own package). It needs OpenGL ES, which is not here: this one keeps the filter it is
 * given and hands back the bitmap it was given, unchanged.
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

    public void a(GPUFilter filter) {
        setFilter(filter);
    }

    /**
     * No renderer here: the picture comes back as it was given.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }

    public Bitmap a(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }
}
