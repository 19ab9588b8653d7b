package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A RandomAccess List that adds isLoaded, reset and skip, whose behavior implementations define.
 */
public interface TrackedList<E> extends List<E>, RandomAccess {
    boolean isLoaded();

    void reset();

    TrackedList<E> skip(int count);
}
