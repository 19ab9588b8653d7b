package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;

/**
 * Glide's entry (com.bumptech.glide.Glide.with and its RequestManager) under the name some callers
 * import.
 */
public final class Glide {
    private final RequestManager manager;

    private Glide(RequestManager manager) {
        this.manager = manager;
    }

    public static Glide with(Activity activity) {
        return new Glide(com.bumptech.glide.Glide.with(activity));
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(manager.asBitmap());
    }
}
