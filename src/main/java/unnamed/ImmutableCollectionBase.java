package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * Base of read-only lists that may keep their elements in a shared array, exposed through
 * internalArray and the bounds internalArrayStart and internalArrayEnd.
 */
public abstract class ImmutableCollectionBase extends AbstractList {
    public ImmutableCollectionBase(int kind) {
        // The kind only tells the subclasses apart where they were made; nothing reads it.
    }

    /** Copies the elements into dest from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    /** The backing array, or null when the elements are not kept in one. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        Object[] array = internalArray();
        if (array != null) {
            return Arrays.copyOfRange(array, internalArrayStart(), internalArrayEnd(), Object[].class);
        }
        Object[] copy = new Object[size()];
        copyIntoArray(copy);
        return copy;
    }
}
