/*
 * Unit tests for the package's small collections. They cover a growable array list that can be
 * frozen, an int-keyed sparse array that keeps keys sorted and clones deeply, and a hybrid map
 * whose entry iterator returns sorted keys and supports removal. A key holder whose iterator
 * refuses removal is covered too. The tests read package-visible fields such as elements and keys,
 * so they must stay in the same package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void growableListGrowsAndCanBeFrozen() {
        // Starts with a zero-length backing array, so the very first add must grow it.
        GrowableList<Integer> list = new GrowableList<>(new Integer[0], 0);
        List<Integer> capacities = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(i);
            capacities.add(list.elements.length);
        }
        // The capacity after each of five adds is pinned exactly; e.g. the fifth add finds 4 slots
        // full and grows to 7.
        assertEquals(Arrays.asList(1, 2, 4, 4, 7), capacities);
        // After inserting 9 at the front the list is 9, 0, 1, 2, 3, 4, so index 4 holds 3.
        list.add(0, 9);
        assertEquals(Integer.valueOf(3), list.remove(4));
        assertEquals(Arrays.asList(9, 0, 1, 2, 4), list);
        try {
            list.get(5);
            fail();
        } catch (IndexOutOfBoundsException e) {
            // The exception message format is checked word for word.
            assertEquals("Index:5, Size:5", e.getMessage());
        }
        // After reset the list rejects adds, and so does the shared empty list below.
        list.reset();
        try {
            list.add(1);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            GrowableList.emptyList().add(1);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Even with 10 the returned list holds all 5 elements; it accepts an add while the frozen
        // list keeps its size.
        TrackedList<Integer> copy = list.skip(10);
        copy.add(5);
        assertEquals(6, copy.size());
        assertEquals(5, list.size());
    }

    /**
     * Builds an entry whose bytes are the low 8 bits of each int. The asserts below rely on
     * entries comparing equal by these bytes.
     */
    private static SparseEntry entry(int... bytes) {
        SparseEntry entry = new SparseEntry();
        entry.bytes = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            entry.bytes[i] = (byte) bytes[i];
        }
        return entry;
    }

    @Test
    public void sparseArrayKeepsKeysSortedAndClonesDeeply() {
        SparseArray array = new SparseArray();
        array.put(5, entry(5));
        array.put(1, entry(1));
        array.put(3, entry(3));
        // A put on an existing key replaces its value instead of adding a slot, so the size stays
        // 3.
        array.put(3, entry(33));
        assertEquals(3, array.size());
        // Keys are stored in ascending order whatever the insert order.
        assertEquals(Arrays.asList(1, 3, 5), Arrays.asList(array.keys[0], array.keys[1], array.keys[2]));
        assertEquals(entry(33), array.get(3));
        assertNull(array.get(2));
        SparseArray copy = (SparseArray) array.clone();
        assertEquals(array, copy);
        assertEquals(array.hashCode(), copy.hashCode());
        // Changing a byte in the clone's entry leaves the original entry alone, which shows that
        // entries are copied and not shared.
        copy.get(1).bytes[0] = 7;
        assertEquals(entry(1), array.get(1));
        assertNotEquals(array, copy);
        // A null value, which put takes, compares and hashes too.
        array.put(7, null);
        SparseArray withNull = (SparseArray) array.clone();
        assertEquals(array, withNull);
        assertEquals(array.hashCode(), withNull.hashCode());
    }

    @Test
    public void entryIteratorWalksArrayThenOverflowAndRemoves() {
        // Four puts into a map built with 2.
        HybridMap<Integer, String> map = new HybridMap<>(2);
        for (int key : new int[]{9, 1, 5, 3}) {
            map.put(key, "v" + key);
        }
        Iterator<?> it = map.entrySet().iterator();
        try {
            // Calling remove before next must throw IllegalStateException, as the Iterator
            // contract requires.
            it.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        List<Object> seen = new ArrayList<>();
        while (it.hasNext()) {
            Object key = ((java.util.Map.Entry<?, ?>) it.next()).getKey();
            seen.add(key);
            if (key.equals(1) || key.equals(5)) {
                // Removing during the walk must not skip or repeat the keys that follow.
                it.remove();
            }
        }
        // Keys come back sorted although they were put as 9, 1, 5, 3.
        assertEquals(Arrays.asList(1, 3, 5, 9), seen);
        // toString uses the {k=v, ...} format of AbstractMap and lists only the two keys left.
        assertEquals("{3=v3, 9=v9}", map.toString());
    }

    @Test
    public void keyIteratorIsReadOnly() {
        // The backing list is mutable, so the refusal can only come from the iterator itself.
        KeyHolder keys = new KeyHolder(new ArrayList<>(Arrays.asList("a", "b")));
        Iterator<String> it = keys.iterator();
        assertEquals("a", it.next());
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals("b", it.next());
        // A KeyHolder compares equal to a plain list with the same elements.
        assertEquals(Arrays.asList("a", "b"), keys);
    }
}
