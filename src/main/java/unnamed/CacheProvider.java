package unnamed;

import android.content.Context;

/**
 * Gives the value for a context, making it with the factory when it has none.
 */
public interface CacheProvider<T> {
    T get(Context context, CacheFactory<T> factory);
}
