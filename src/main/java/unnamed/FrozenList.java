/*
 * Gives read-only list views whose reads all go through get and size. copyOf snapshots a
 * collection into an ArraySlice, iterators wrap get in a ReadOnlyListIterator, and subList and
 * reversed wrap this list in a SubList or ReversedList. add, set and remove(int) keep
 * AbstractList's defaults, which throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/** A read-only list. copyOf takes a snapshot of a collection, rejecting null elements. */
public abstract class FrozenList extends AbstractList implements RandomAccess {
    public FrozenList(int kind) {
        // The kind only tells the subclasses apart where they were made; nothing reads it.
    }

    public static FrozenList copyOf(Collection collection) {
        // A list that is already frozen is returned as is, without copying.
        if (collection instanceof FrozenList) {
            return (FrozenList) collection;
        }
        // toArray gives an array of its own, so later changes to the collection are not seen; [a,
        // null] fails with "at index 1".
        Object[] elements = collection.toArray();
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return new ArraySlice(elements, 0, elements.length);
    }

    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(size(), index) {
            @Override
            public Object get(int i) {
                return FrozenList.this.get(i);
            }
        };
    }

    @Override
    public ReadOnlyListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ReadOnlyListIterator iterator() {
        return listIterator(0);
    }

    public FrozenList reversed() {
        // Lists of zero or one element read the same both ways, so no view is made.
        return size() <= 1 ? this : new ReversedList(this);
    }

    @Override
    public FrozenList subList(int fromIndex, int toIndex) {
        // subList(2, 5) gives offset 2 and length 3, so get(0) of the view reads get(2) of this
        // list.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        return new SubList(this, fromIndex, toIndex - fromIndex);
    }

    /** The elements start to start + size of a shared array. */
    static final class ArraySlice extends FrozenList {
        final Object[] elements;
        final int start;
        final int size;

        ArraySlice(Object[] elements, int start, int size) {
            super(0);
            this.elements = elements;
            this.start = start;
            this.size = size;
        }

        @Override
        public Object get(int index) {
            // Checked against size rather than the array's length, so the valid range is this
            // slice's own.
            IndexChecks.checkElementIndex(index, size);
            return elements[start + index];
        }

        @Override
        public int size() {
            return size;
        }
    }

    /** A view of length elements of another list from offset on. */
    static final class SubList extends FrozenList {
        final FrozenList list;
        final int offset;
        final int length;

        SubList(FrozenList list, int offset, int length) {
            super(1);
            this.list = list;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public Object get(int index) {
            IndexChecks.checkElementIndex(index, length);
            return list.get(offset + index);
        }

        @Override
        public int size() {
            return length;
        }
    }
}
