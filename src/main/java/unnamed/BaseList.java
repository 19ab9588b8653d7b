package unnamed;

import java.util.AbstractList;

/**
 * A TrackedList that can be made read-only: after reset() every change throws.
 */
public abstract class BaseList<E> extends AbstractList<E> implements TrackedList<E> {
    private boolean mutable = true;

    @Override
    public boolean isLoaded() {
        return mutable;
    }

    @Override
    public final void reset() {
        mutable = false;
    }

    protected final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
