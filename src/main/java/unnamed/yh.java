package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's DiskCacheStrategy constants under a short name.
 */
public final class yh {
    /* Cache the decoded picture, so a list scrolled back shows it without a new download. */
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;

    private yh() {
    }
}
