package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's entry (com.bumptech.glide.Glide.with and the RequestManager it gives) under the short
 * names some callers use: a = with(Activity), e = with(Context), a(String) = load, b() = asBitmap.
 */
public final class bg {
    private final RequestManager manager;

    private bg(RequestManager manager) {
        this.manager = manager;
    }

    public static bg a(Activity activity) {
        return new bg(Glide.with(activity));
    }

    public static bg e(Context context) {
        return new bg(Glide.with(context));
    }

    public fg<Drawable> a(String model) {
        return new fg<>(manager.load(model));
    }

    public fg<Bitmap> b() {
        return new fg<>(manager.asBitmap());
    }
}
