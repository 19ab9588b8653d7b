package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.weldefen.photoframe.application.MyApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding (from a file path or a content/file URI, sampled down to a size) and simple
 * picture operations. Every operation returns a new bitmap and leaves its input as it was.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /* Opens a content:, file: or android.resource: URI, or a plain file path. */
    static InputStream open(Context context, String uriOrPath) throws IOException {
        if (uriOrPath.contains(":")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(uriOrPath));
            if (in == null) throw new IOException("cannot open " + uriOrPath);
            return in;
        }
        return new FileInputStream(uriOrPath);
    }

    /* The largest power-of-two sample that keeps the picture at least reqW x reqH (0 = no limit). */
    static int sampleSize(int w, int h, int reqW, int reqH) {
        int sample = 1;
        while ((reqW <= 0 || w / (sample * 2) >= reqW) && (reqH <= 0 || h / (sample * 2) >= reqH)
                && (reqW > 0 || reqH > 0)) {
            sample *= 2;
        }
        return sample;
    }

    /* Decodes sampled so it still covers reqW x reqH, turned upright by its EXIF orientation. */
    static Bitmap decode(Context context, String uriOrPath, int reqW, int reqH) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(context, uriOrPath)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, reqW, reqH);
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap;
            try (InputStream in = open(context, uriOrPath)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            int degrees = 0;
            try (InputStream in = open(context, uriOrPath)) {
                degrees = new ExifInterface(in).getRotationDegrees();
            } catch (Exception ignored) {
                // No EXIF data: the picture stays as decoded.
            }
            return degrees == 0 ? bitmap : rotate(bitmap, degrees);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /* Scales down (never up) to fit in maxW x maxH, keeping the ratio. */
    static Bitmap fitInside(Bitmap bitmap, int maxW, int maxH) {
        if (bitmap == null || maxW <= 0 || maxH <= 0) return bitmap;
        float scale = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static Context app() {
        return MyApplication.getInstance();
    }

    public static Bitmap decodeBitmap(Context context, String uriOrPath, int maxW, int maxH) {
        return fitInside(decode(context, uriOrPath, maxW, maxH), maxW, maxH);
    }

    public static Bitmap decodeBitmap(String uriOrPath, int maxW, int maxH) {
        return decodeBitmap(app(), uriOrPath, maxW, maxH);
    }

    /* Sampled so it still covers w x h; a path or a URI string. */
    public static Bitmap decodeSampledFile(String uriOrPath, int w, int h) {
        return decode(app(), uriOrPath, w, h);
    }

    /* Sampled and scaled to fit in w x h. */
    public static Bitmap decodeScaledFile(String uriOrPath, int w, int h) {
        return fitInside(decode(app(), uriOrPath, w, h), w, h);
    }

    /* Sampled so it is still at least reqW wide. */
    public static Bitmap loadScaledBitmap(String path, int reqW) {
        return decode(app(), path, reqW, 0);
    }

    public static Bitmap scaleToWidthKeepRatio(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0) return bitmap;
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap loadRawBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap loadAssetBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /* Frees the pixels of a bitmap no longer shown; with gc true the collector is asked to run. */
    public static void recycleBitmap(Bitmap bitmap, boolean gc) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        if (gc) System.gc();
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /* Mirrored left to right. */
    public static Bitmap flip(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap duplicate(Bitmap bitmap) {
        if (bitmap == null) return null;
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
    }

    /* Each side divided by factor; null stays null. */
    public static Bitmap downscale(Bitmap bitmap, int factor) {
        if (bitmap == null) return null;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / factor),
                Math.max(1, bitmap.getHeight() / factor), true);
    }

    /* The smallest part that holds every pixel that is not fully transparent; all clear: unchanged. */
    public static Bitmap cropTransparentBorder(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((pixels[y * w + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) return bitmap;
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /* The picture on a width x height canvas over its blurred shadow of the given colour and offset. */
    public static Bitmap addShadow(Bitmap bitmap, int height, int width, int color, int size, float dx, float dy) {
        Bitmap mask = bitmap.extractAlpha();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        float scale = Math.min((width - size * 2 - Math.abs(dx)) / bitmap.getWidth(),
                (height - size * 2 - Math.abs(dy)) / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(size + Math.max(0, -dx), size + Math.max(0, -dy));
        Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadow.setColor(color);
        shadow.setMaskFilter(new BlurMaskFilter(Math.max(1, size), BlurMaskFilter.Blur.NORMAL));
        Matrix shadowMatrix = new Matrix(matrix);
        shadowMatrix.postTranslate(dx, dy);
        canvas.drawBitmap(mask, shadowMatrix, shadow);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        mask.recycle();
        return out;
    }

    /* The picture inside a border of the given width and colour, so the result is larger. */
    public static Bitmap addBorder(Bitmap bitmap, int borderWidth, int color) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth() + borderWidth * 2, bitmap.getHeight() + borderWidth * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);
        return out;
    }

    /* A frame of the given width and colour drawn over the picture's edges; the size stays. */
    public static Bitmap addFrame(Bitmap bitmap, int frameWidth, int color) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(frameWidth);
        float half = frameWidth / 2f;
        canvas.drawRect(half, half, out.getWidth() - half, out.getHeight() - half, paint);
        return out;
    }

    /* The editor's "Soft" style: the picture with rounded corners, a tenth of its shorter side. */
    public static Bitmap applyStyle(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new android.graphics.BitmapShader(bitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        new Canvas(out).drawRoundRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), radius, radius, paint);
        return out;
    }
}
