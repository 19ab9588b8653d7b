/*
 * Array-backed list that grows to about one and a half times its size plus one when full, and
 * counts structural changes in modCount. Every mutator calls ensureMutable first. emptyList
 * returns one shared EMPTY instance that the static block resets once. skip copies the contents
 * into a new list with a chosen capacity and leaves the original unchanged.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableList<E> extends BaseList<E> {
    public static final GrowableList<Object> EMPTY = new GrowableList<>(new Object[0], 0);
    public E[] elements;
    public int count;

    static {
        // Runs once at class load; every emptyList caller then receives this same instance.
        EMPTY.reset();
    }

    public GrowableList(E[] elements, int count) {
        super();
        this.elements = elements;
        this.count = count;
    }

    public static <E> GrowableList<E> emptyList() {
        return (GrowableList<E>) EMPTY;
    }

    @Override
    public final boolean add(E element) {
        ensureMutable();
        if (count == elements.length) {
            // Example: a full array of 4 grows to 4*3/2+1 = 7 slots; the +1 lets a zero-length
            // array grow to 1.
            elements = Arrays.copyOf(elements, count * 3 / 2 + 1);
        }
        elements[count++] = element;
        ++modCount;
        return true;
    }

    @Override
    public final TrackedList skip(int capacity) {
        // The new capacity must hold every current element; for example, count 5 with capacity 3
        // throws.
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        E[] newElements = (E[]) Arrays.copyOf(elements, capacity);
        return new GrowableList<>(newElements, count);
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return elements[index];
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        int size = count;
        // 35 is only the builder's starting capacity, and it grows if the text is longer.
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(size).toString();
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E value = elements[index];
        // Shifts the later elements left by one; removing the last element needs no copy.
        if (index < count - 1) {
            System.arraycopy(elements, index + 1, elements, index, count - index - 1);
        }
        count--;
        ++modCount;
        return value;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        checkIndex(index);
        E old = elements[index];
        elements[index] = element;
        ++modCount;
        return old;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        // An index equal to count is allowed and appends at the end.
        if (index < 0 || index > count) throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        // With spare room the tail shifts right in place. Otherwise it is copied into a larger
        // array in two parts, leaving a gap at index. Example: count 4, capacity 4, index 1 gives
        // 7 slots, with element 0 at 0 and elements 1..3 at 2..4.
        if (count < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, count - index);
        } else {
            E[] newElements = (E[]) new Object[count * 3 / 2 + 1];
            System.arraycopy(elements, 0, newElements, 0, index);
            System.arraycopy(elements, index, newElements, index + 1, count - index);
            elements = newElements;
        }
        elements[index] = element;
        count++;
        ++modCount;
    }
}
