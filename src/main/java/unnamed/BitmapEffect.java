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
            blurPass(pixels, temp, width, height, 1, width);
            blurPass(temp, pixels, height, width, width, 1);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each line over a window of 2 * level + 1 pixels, edges clamped. step walks along
     * a line, lineStep from one line to the next.
     */
    private void blurPass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int window = 2 * level + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            for (int k = -level; k <= level; k++) {
                int c = in[base + clamp(k, length) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                int add = in[base + clamp(i + level + 1, length) * step];
                int remove = in[base + clamp(i - level, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
