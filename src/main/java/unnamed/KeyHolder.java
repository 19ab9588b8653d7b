/*
 * Wraps a key list without copying it, answering get and size from that list. AbstractList's
 * mutators throw, but getKeys hands out the backing list itself.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only view of a list of keys; its iterator is a KeyIterator.
 */
public final class KeyHolder extends AbstractList<String> {
    private final List<String> keys;

    public KeyHolder(List<String> keys) {
        this.keys = keys;
    }

    public static List<String> getKeys(KeyHolder holder) {
        return holder.keys;
    }

    @Override
    public String get(int index) {
        return keys.get(index);
    }

    @Override
    public int size() {
        return keys.size();
    }

    @Override
    public Iterator<String> iterator() {
        return new KeyIterator(this);
    }
}
