package com.weldefen.photoframe.customview;

import android.content.Context;
import android.graphics.Bitmap;

import com.norvetro.library.photoeditor.Constant;

/**
 * A photo of the free-style collage: a sticker that also keeps the photo's path, the loaded
 * bitmap (the crop source), the current crop base and the sharpen and filter last applied, so they
 * can be applied again after a crop, and its place in the collage, to which reset returns it.
 */
public class StickerViewFreeStyleEdit extends StickerViewEdit {
    public boolean freeStyle;
    public String path;
    public Bitmap bitmapResource;
    public Bitmap bitmapCrop;
    public int sharpen;
    public Constant.FilterType filterType;
    public int[] layout;

    public StickerViewFreeStyleEdit(Context context) {
        super(context);
    }

    /**
     * Places the bitmap (already scaled to layout[0] x layout[1]) with its top-left corner at
     * (layout[2], layout[3]), tilted by layout[4] degrees about its centre.
     */
    public void setBitmap(Bitmap bitmap, int[] layout) {
        mBitmap = bitmap;
        this.layout = layout;
        resetTransform();
    }

    /**
     * Puts the photo back where the collage laid it out, at its own size.
     */
    @Override
    public void resetTransform() {
        if (layout == null || mBitmap == null) {
            super.resetTransform();
            return;
        }
        matrix.reset();
        matrix.postTranslate(layout[2], layout[3]);
        matrix.postRotate(layout[4], layout[2] + mBitmap.getWidth() / 2f, layout[3] + mBitmap.getHeight() / 2f);
        needsLayout = false;
        invalidate();
    }

    public void setFreeStyle(boolean freeStyle) {
        this.freeStyle = freeStyle;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBitmapResource(Bitmap bitmapResource) {
        this.bitmapResource = bitmapResource;
    }

    public Bitmap getBitmapResource() {
        return bitmapResource;
    }

    public void setBitmapCrop(Bitmap bitmapCrop) {
        this.bitmapCrop = bitmapCrop;
    }

    /**
     * Until a crop is made the crop base is the loaded photo.
     */
    public Bitmap getBitmapCrop() {
        return bitmapCrop != null ? bitmapCrop : bitmapResource;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }

    public int getSharpen() {
        return sharpen;
    }

    public void setFilterType(Constant.FilterType filterType) {
        this.filterType = filterType;
    }

    public Constant.FilterType getFilterType() {
        return filterType;
    }
}
