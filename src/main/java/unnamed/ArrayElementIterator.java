/*
 * Walks an array from index 0, returning each element exactly once.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Iterates over the elements of an array in order. */
public final class ArrayElementIterator extends ReadOnlyIterator {
    public final Object[] array;
    public int index;

    public ArrayElementIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        // Past the end it throws NoSuchElementException carrying the index that was asked for,
        // e.g. "3" for a three-element array.
        if (index >= array.length) {
            throw new NoSuchElementException(Integer.toString(index));
        }
        return array[index++];
    }
}
