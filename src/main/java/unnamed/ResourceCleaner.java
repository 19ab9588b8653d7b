package unnamed;

import com.bumptech.glide.Glide;
import com.weldefen.photoframe.application.MyApplication;

/**
 * Frees the image memory caches when the editor closes. Bitmaps still shown are not touched.
 */
public final class ResourceCleaner {
    private ResourceCleaner() {
    }

    public static void clear() {
        MyApplication app = MyApplication.getInstance();
        if (app != null) Glide.get(app).clearMemory();
    }
}
