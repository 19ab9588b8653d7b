/*
 * Describes an image with a fit type that comes either from a resource id or from an asset path.
 * loadBitmap chooses the source from locationType, so the matching resId or path must be set
 * first.
 */
package com.norvetro.library.photoeditor.collage;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.BitmapUtils;

public class ImageRes extends Res {

    public enum FitType {
        TITLE,
        SCALE;
    }

    public FitType fitType;
    public int resId;
    public String path;
    public LocationType locationType;

    public void setFitType(FitType fitType) {
        this.fitType = fitType;
    }

    public void setLocationType(LocationType locationType) {
        this.locationType = locationType;
    }

    @Override
    public void setResId(int resId) {
        // Stores the id both in the parent and in this class's own field, and loadBitmap reads the
        // local copy.
        super.setResId(resId);
        this.resId = resId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public FitType getFitType() {
        return this.fitType;
    }

    public String getPath() {
        return this.path;
    }

    public LocationType getLocationType() {
        return this.locationType;
    }

    /**
     * Returns null when locationType is null or is any value other than RES and ASSERT, such as
     * CACHE; getContext is inherited from the parent class.
     */
    public Bitmap loadBitmap() {
        if (this.locationType == null) {
            return null;
        }
        if (this.locationType == LocationType.RES) {
            return BitmapUtils.loadRawBitmap(getContext(), this.resId);
        } else if (this.locationType == LocationType.ASSERT) {
            return BitmapUtils.loadAssetBitmap(getContext(), this.path);
        } else {
            return null;
        }
    }

    // Every location type is treated as available.
    public boolean isAvailable(Context context) {
        if (this.locationType == LocationType.RES) {
            return true;
        }
        if (this.locationType == LocationType.ASSERT) {
            return true;
        }
        if (this.locationType == null) {
            return true;
        }
        if (this.locationType == LocationType.CACHE) {
            return true;
        }
        return true;
    }
}
