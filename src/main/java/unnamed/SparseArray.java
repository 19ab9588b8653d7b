/*
 * Maps int keys to SparseEntry values in two parallel arrays kept sorted by key and searched by
 * binary search. put overwrites an existing key, reuses a DELETED slot at the insertion point, or
 * grows the arrays and shifts them. get reports a DELETED slot as null. clone copies each entry,
 * and equals and hashCode compare the first size keys and values in order.
 */
package unnamed;

import java.util.Objects;

public final class SparseArray implements Cloneable {
    /**
     * Shared marker compared by identity; a slot holding it keeps its key but reads as absent
     * through get.
     */
    public static final SparseEntry DELETED = new SparseEntry();
    public int[] keys;
    public SparseEntry[] values;
    public int size;

    public SparseArray() {
        this(10);
    }

    public SparseArray(int initialCapacity) {
        super();
        int idealCapacity = idealArraySize(initialCapacity);
        this.keys = new int[idealCapacity];
        this.values = new SparseEntry[idealCapacity];
        this.size = 0;
    }

    /**
     * Scales capacity by 4, rounds it up to the first power of two minus 12 that fits, and divides
     * by 4 again. Example: 10 becomes 40, which rounds up to 52 (64-12), giving 13 slots; 0
     * becomes 4/4 = 1.
     */
    public static int idealArraySize(int capacity) {
        int segment = capacity << 2;
        for (int i = 4; i < 32; i++) {
            int maxCandidate = (1 << i) - 12;
            if (segment <= maxCandidate) {
                segment = maxCandidate;
                break;
            }
        }
        return segment / 4;
    }

    public final SparseEntry get(int key) {
        int index = indexOfKey(key);
        return (index < 0 || values[index] == DELETED) ? null : values[index];
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final int size() {
        return size;
    }

    public final SparseEntry valueAt(int index) {
        return values[index];
    }

    /**
     * Returns the match index, or the bitwise complement of the insertion point, which is always
     * negative. Example: keys {2,5} searched for 4 end with low 1 and return -2. The unsigned
     * shift keeps mid correct even if low+high overflows.
     */
    public final int indexOfKey(int key) {
        int low = 0;
        int high = size - 1;
        while(low <= high) {
            int mid = (low + high) >>> 1;
            if (keys[mid] < key) {
                low = mid + 1;
            } else if (keys[mid] <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    public final void put(int key, SparseEntry value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }

        // The complement turns the negative result back into the insertion point.
        index = ~index;

        // A DELETED slot at the insertion point has a larger key than the new one and follows a
        // smaller key, so writing here keeps the order without shifting anything.
        if (index < size && values[index] == DELETED) {
            keys[index] = key;
            values[index] = value;
            return;
        }

        // Grows to idealArraySize(size + 1) and copies the old contents before the shift below.
        if (size >= keys.length) {
            int newArrayLength = idealArraySize(size + 1);
            int[] intArray = new int[newArrayLength];
            SparseEntry[] entryArray = new SparseEntry[newArrayLength];
            System.arraycopy(keys, 0, intArray, 0, keys.length);
            System.arraycopy(values, 0, entryArray, 0, values.length);
            keys = intArray;
            values = entryArray;
        }

        // Moves the tail right by one to open the slot; appending at the end needs no move.
        if (size - index != 0) {
            System.arraycopy(keys, index, keys, index + 1, size - index);
            System.arraycopy(values, index, values, index + 1, size - index);
        }

        keys[index] = key;
        values[index] = value;
        ++size;
    }

    @Override
    public final Object clone() {
        int size = this.size;
        // The constructor's idealArraySize already gives arrays at least size long, so the copies
        // below fit.
        SparseArray clone = new SparseArray(size);
        System.arraycopy(keys, 0, clone.keys, 0, size);
        for (int i = 0; i < size; i++) {
            // Null slots stay null, and each non-null entry is copied through its own clone.
            if (values[i] != null) {
                clone.values[i] = (SparseEntry) values[i].clone();
            }
        }
        clone.size = size;
        return clone;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal;

        if (o == this) {
            equal = true;
        } else if (!(o instanceof SparseArray)) {
            equal = false;
        } else {
            SparseArray other = (SparseArray) o;
            // Keys and values are compared position by position, which works because both arrays
            // are kept sorted by key.
            if (size != other.size) {
                equal = false;
            } else {
                boolean elementsEqual = true;
                for (int i = 0; i < size; i++) {
                    if (keys[i] != other.keys[i]) {
                        elementsEqual = false;
                        break;
                    }
                }

                if (!elementsEqual) {
                    equal = false;
                } else {
                    boolean valuesEqual = true;
                    for (int i = 0; i < this.size; i++) {
                        if (!Objects.equals(values[i], other.values[i])) {
                            valuesEqual = false;
                            break;
                        }
                    }
                    equal = valuesEqual;
                }
            }
        }

         return equal;
    }

    @Override
    public final int hashCode() {
        // Folds each key and then its value into the hash with the usual 17/31 scheme, matching
        // the order that equals compares in.
        int hash = 17;
        for (int i = 0; i < size; i++) {
            hash = 31 * hash + keys[i];
            hash = 31 * hash + Objects.hashCode(values[i]);
        }
        return hash;
    }
}
