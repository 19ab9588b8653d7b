/*
 * Read-only iterator over the keys from KeyHolder.getKeys, obtained once at construction. remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final KeyHolder owner;
    public Iterator<String> iterator;

    public KeyIterator(KeyHolder owner) {
        super();
        this.owner = owner;
        iterator = KeyHolder.getKeys(this.owner).iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
