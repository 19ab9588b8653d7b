package com.norvetro.library.photoeditor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import unnamed.BitmapUtils;

/**
 * Base of every listed resource (templates, borders, colours, backgrounds): a name and an icon.
 * The icon location is set under two names (iconType/iconFileName and thumbLocation/thumbPath);
 * both pairs write the same fields.
 */
public class Res {

    public enum LocationType {
        RES,
        ASSERT,
        CACHE
    }

    public Context context;
    public String name;
    public LocationType iconType;
    public String iconFileName;
    public int iconResId;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public void setThumbLocation(LocationType thumbLocation) {
        this.iconType = thumbLocation;
    }

    public LocationType getThumbLocation() {
        return iconType;
    }

    public void setThumbPath(String thumbPath) {
        this.iconFileName = thumbPath;
    }

    public String getThumbPath() {
        return iconFileName;
    }

    public void setResId(int resId) {
        this.iconResId = resId;
    }

    /**
     * The icon: a drawable for RES, an asset for ASSERT, a file for CACHE. Null when it cannot be
     * read.
     */
    public Bitmap getBitmap() {
        if (iconType == LocationType.RES && context != null) {
            return BitmapFactory.decodeResource(context.getResources(), iconResId);
        } else if (iconType == LocationType.ASSERT && context != null && iconFileName != null) {
            return BitmapUtils.loadAssetBitmap(context, iconFileName);
        } else if (iconType == LocationType.CACHE && iconFileName != null) {
            return BitmapFactory.decodeFile(iconFileName);
        }
        return null;
    }
}
