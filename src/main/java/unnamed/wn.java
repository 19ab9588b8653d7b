package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under a short name: b(int) = placeholder and error drawable,
 * a(DiskCacheStrategy) = diskCacheStrategy.
 */
public final class wn {
    RequestOptions options = new RequestOptions();

    public wn b(int drawableId) {
        options = options.placeholder(drawableId).error(drawableId);
        return this;
    }

    public wn a(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }
}
