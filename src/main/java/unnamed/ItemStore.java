/*
 * Declares a store that can add items, report emptiness and return all items.
 */
package unnamed;

import java.util.Collection;

public interface ItemStore<T> {
    void add(T item);

    boolean isEmpty();

    Collection<T> getAll();
}
