package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps its smallest keys in a sorted array list of at most arraySize entries and
 * the rest in a TreeMap (protobuf's SmallSortedMap, which is package-private there). The overflow
 * map is empty unless the array list is full. Iterated by EntryIterator.
 */
public class HybridMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    private final int arraySize;
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();
    private final SortedMap<K, V> overflow = new TreeMap<>();
    private boolean immutable;

    public HybridMap(int arraySize) {
        this.arraySize = arraySize;
    }

    @Override
    public V put(K key, V value) {
        checkMutable(this);
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(entries.get(mid).getKey());
            if (cmp == 0) {
                return entries.get(mid).setValue(value);
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (low >= arraySize) {
            return overflow.put(key, value);
        }
        if (entries.size() == arraySize) {
            Map.Entry<K, V> last = entries.remove(arraySize - 1);
            overflow.put(last.getKey(), last.getValue());
        }
        entries.add(low, new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new EntryIterator(HybridMap.this);
            }

            @Override
            public int size() {
                return entries.size() + overflow.size();
            }
        };
    }

    public static <K extends Comparable<K>, V> SortedMap<K, V> overflowEntries(HybridMap<K, V> map) {
        return map.overflow;
    }

    public static <K extends Comparable<K>, V> List<Map.Entry<K, V>> entryList(HybridMap<K, V> map) {
        return map.entries;
    }

    public static void checkMutable(HybridMap<?, ?> map) {
        if (map.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Removes an array entry; the smallest overflow entry then moves into the array. */
    public static <K extends Comparable<K>, V> void removeArrayEntryAt(HybridMap<K, V> map, int index) {
        map.entries.remove(index);
        if (!map.overflow.isEmpty()) {
            K first = map.overflow.firstKey();
            map.entries.add(new SimpleEntry<>(first, map.overflow.remove(first)));
        }
    }
}
