package unnamed;

import android.graphics.Bitmap;

/**
 * Blurs a copy of a bitmap: a box blur whose radius, in pixels, is the level. Level 0 gives a
 * plain copy. The source bitmap is left as it is.
 */
public class BitmapEffect {
    public Bitmap source;
    public int level;

    public BitmapEffect(Bitmap source) {
        this.source = source;
    }

    public void setLevel(int level) {
        this.level = Math.max(0, level);
    }

    public Bitmap apply() {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (level > 0) {
            int[] temp = new int[pixels.length];
            BlurHelper.boxBlur(pixels, temp, width, height, level, true);
            BlurHelper.boxBlur(temp, pixels, width, height, level, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
