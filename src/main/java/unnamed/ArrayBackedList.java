/*
 * Immutable list view over the first length slots of an Object array the caller supplies. get
 * bounds-checks against length and rejects null slots, while copyIntoArray and the internalArray
 * accessors expose the same backing range [0, length) to callers that copy in bulk; fromArray
 * returns the shared EMPTY instance for length 0.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends ImmutableCollectionBase {
    public static final ArrayBackedList EMPTY =
            new ArrayBackedList(new Object[0], 0);
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(0, 0) {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException();
        }
    };
    /**
     * Stored as given and returned by internalArray, so the list reads the caller's array in place
     * and ignores any slots from index length onward.
     */
    public final transient Object[] elements;
    public final transient int length;

    public ArrayBackedList(Object[] elements, int length) {
        super(4);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        Object[] source = this.elements;
        int count = this.length;
        // dest must hold at least length slots, otherwise arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(source, 0, dest, 0, count);
        return count;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }

    /** The first length elements of the array, without a copy; length 0 gives EMPTY. */
    public static ArrayBackedList fromArray(Object[] elements, int length) {
        return length == 0 ? EMPTY : new ArrayBackedList(elements, length);
    }
}
