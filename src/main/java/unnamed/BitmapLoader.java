package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes picked photos (content URIs or file paths) off the main thread, sampled down and turned
 * upright, and answers on the main thread.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    public interface Callback {
        void onLoadStart();

        void onLoaded(List<Bitmap> bitmaps);

        void onLoadEnd();
    }

    /* One photo, fitted to the screen's larger side. */
    public static void load(Context context, final String uriOrPath, final LoadCallback callback) {
        final Context app = context.getApplicationContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int max = Math.max(dm.widthPixels, dm.heightPixels);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = uriOrPath == null ? null : BitmapUtils.fitInside(BitmapUtils.decode(app, uriOrPath, max, max), max, max);
            main.post(() -> {
                if (bitmap != null) {
                    callback.onLoaded(bitmap);
                } else {
                    callback.onFailed();
                }
            });
        }).start();
    }

    /* Several photos, each fitted to maxSide; those that cannot be read are left out. */
    public static void loadBitmaps(Context context, final List<Uri> uris, final int maxSide, final Callback callback) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onLoadStart();
        new Thread(() -> {
            final List<Bitmap> bitmaps = new ArrayList<>();
            for (Uri uri : uris) {
                Bitmap bitmap = BitmapUtils.fitInside(BitmapUtils.decode(app, uri.toString(), maxSide, maxSide), maxSide, maxSide);
                if (bitmap != null) bitmaps.add(bitmap);
            }
            main.post(() -> {
                callback.onLoaded(bitmaps);
                callback.onLoadEnd();
            });
        }).start();
    }
}
