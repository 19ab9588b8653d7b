package unnamed;

import android.graphics.Bitmap;

import com.norvetro.library.photoeditor.collage.Res;

/**
 * A solid background colour. Read as getColor() and as getColorValue(); both give the same value.
 */
public class ColorRes extends Res {
    public int color;

    public ColorRes(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getColorValue() {
        return color;
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
