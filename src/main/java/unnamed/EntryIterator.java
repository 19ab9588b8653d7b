/*
 * Iterates over a HybridMap's entries in two phases. It first walks the array-backed entry list by
 * index, then the overflow map's entries through an iterator created on first use. remove deletes
 * from whichever part the last next() came from, and it needs a preceding next().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator mapIterator;
    public final HybridMap map;
    public int index;

    public EntryIterator(HybridMap map) {
        super();
        this.map = map;
        this.index = -1;
    }

    public final Iterator getMapIterator() {
        if (this.mapIterator == null) {
            // Created only on first need; hasNext checks isEmpty first, so an empty overflow map
            // never gets an iterator.
            this.mapIterator = HybridMap.overflowEntries(map).entrySet().iterator();
        }
        return this.mapIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < HybridMap.entryList(map).size() ||
                (!HybridMap.overflowEntries(map).isEmpty() && getMapIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        // The index keeps growing past the list size while map entries are returned, and remove
        // relies on this to tell which part the last entry came from.
        if (++this.index < HybridMap.entryList(this.map).size()) {
            return (Map.Entry) HybridMap.entryList(this.map).get(this.index);
        }
        return (Map.Entry) getMapIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        } else {
            this.canRemove = false;
            HybridMap.checkMutable(this.map);
            if (this.index < HybridMap.entryList(this.map).size()) {
                // The post-decrement makes the following next() read this same list position
                // again.
                HybridMap.removeArrayEntryAt(this.map, this.index--);
            } else {
                getMapIterator().remove();
            }
        }
    }
}
