package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Blurs a picture into an ImageView. Strength is the down-sampling amount (strength / 100 = the
 * factor the picture is shrunk by before blurring, at least 1); radius (1..25) is the blur radius
 * in pixels of the shrunk picture. The view shows the small blurred copy scaled up.
 */
public class BlurHelper {

    public final Context context;
    public float strength = 800f;
    public int radius = 25;

    public BlurHelper(Context context) {
        this.context = context;
    }

    public static BlurHelper with(Context context) {
        return new BlurHelper(context);
    }

    public BlurHelper setStrength(float strength) {
        this.strength = strength;
        return this;
    }

    public BlurHelper setRadius(int radius) {
        this.radius = Math.max(1, Math.min(25, radius));
        return this;
    }

    public void blurInto(Bitmap source, ImageView target) {
        // Stretched over the whole view, as the sharp picture is, whatever the rounding of the
        // small copy's size.
        target.setScaleType(ImageView.ScaleType.FIT_XY);
        target.setImageBitmap(blur(source));
    }

    public Bitmap blur(Bitmap source) {
        float factor = Math.max(1f, strength / 100f);
        int w = Math.max(1, Math.round(source.getWidth() / factor));
        int h = Math.max(1, Math.round(source.getHeight() / factor));
        // Halved step by step, so every source pixel counts in the small copy.
        Bitmap small = source;
        while (small.getWidth() >= 2 * w && small.getHeight() >= 2 * h) {
            small = Bitmap.createScaledBitmap(small, small.getWidth() / 2, small.getHeight() / 2, true);
        }
        small = Bitmap.createScaledBitmap(small, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        // Three box blurs in a row come close to a gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst, clamping at the
     * edges.
     */
    public static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[start + clamp(k, length) * step];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = ((sa / window) << 24) | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                int out = src[start + clamp(i - r, length) * step];
                int in = src[start + clamp(i + r + 1, length) * step];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    public static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
