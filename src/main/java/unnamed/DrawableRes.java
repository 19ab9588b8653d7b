package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.norvetro.library.photoeditor.collage.Res;

/**
 * A gradient background. Each read builds a new drawable, so whoever gets one may keep it.
 * Read as getGradientDrawable() and as getDrawable(); both give the same gradient.
 */
public class DrawableRes extends Res {
    public int[] colors;
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

    public DrawableRes(int[] colors, GradientDrawable.Orientation orientation) {
        this.colors = colors;
        this.orientation = orientation;
    }

    public Drawable getGradientDrawable() {
        return new GradientDrawable(orientation, colors);
    }

    public Drawable getDrawable() {
        return getGradientDrawable();
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Drawable drawable = getGradientDrawable();
        drawable.setBounds(0, 0, 60, 60);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
