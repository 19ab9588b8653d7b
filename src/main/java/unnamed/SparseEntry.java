/*
 * A mutable byte-array holder. Its clone copies the array, and its equality and hash use the array
 * contents, so entries with equal bytes compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

/**
 * The raw bytes stored under one key of a SparseArray.
 */
public class SparseEntry implements Cloneable {
    /**
     * Starts as an empty array, so clone never clones null.
     */
    public byte[] bytes = new byte[0];

    @Override
    public SparseEntry clone() {
        SparseEntry copy = new SparseEntry();
        copy.bytes = bytes.clone();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SparseEntry && Arrays.equals(bytes, ((SparseEntry) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
