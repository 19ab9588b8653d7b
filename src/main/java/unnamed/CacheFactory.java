package unnamed;

import android.content.Context;

/**
 * Makes a new value for a context.
 */
public interface CacheFactory<T> {
    T create(Context context);
}
