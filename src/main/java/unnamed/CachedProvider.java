/*
 * Puts a cache in front of a CacheProvider. get returns the subclass's cached value when there is
 * one; otherwise it gets a value from the delegate, or from the factory when there is no delegate,
 * and saves it through saveCached.
 */
package unnamed;

import android.content.Context;

public abstract class CachedProvider<T> implements CacheProvider<T> {
    public final CacheProvider<T> delegate;

    public CachedProvider(CacheProvider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized T get(Context context, CacheFactory<T> factory) {
        T value = this.loadCached(context);
        if (value == null) {
            value = this.delegate != null ? this.delegate.get(context, factory) : factory.create(context);
            this.store(context, value);
        }

        return value;
    }

    public abstract T loadCached(Context context);

    public abstract void saveCached(Context context, T instance);

    /**
     * Rejects null, so a factory or delegate that returns null fails here with
     * NullPointerException and nothing is saved.
     */
    public final void store(Context context, T value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.saveCached(context, value);
        }
    }
}
