package com.weldefen.photoframe.application;

import android.app.Application;
import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The application object. Screens hand pictures to one another through its slots: the picture
 * being edited, the finished picture to save and share, and the tiles of a grid crop.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    private Bitmap bitmap;
    private Bitmap shareBitmap;
    private List<Bitmap> bitmaps;
    private String fileName;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /* The picture that the editor and its tool screens work on. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /* The finished picture that ShareActivity saves. */
    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /* The name of the last saved picture, or a new yyyyMMddHHmmss.png one. */
    public String generateFileName() {
        if (fileName == null) fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        return fileName;
    }
}
