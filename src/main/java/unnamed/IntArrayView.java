/*
 * Presents the range start (inclusive) to end (exclusive) of an int array as a List of Integer,
 * keeping a reference to the array instead of a copy. Reads and set go straight to that array, so
 * writes through the list show in the array and in every view over the same array. Size,
 * positions, equality and hashing are all slice-relative, worked out by offsetting array indices
 * by start.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {

    public final int[] array;
    public final int end;
    public final int start;

    /**
     * Argument order is start, end, then array; nothing is checked here, so callers must pass 0 <=
     * start <= end <= array.length.
     */
    public IntArrayView(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object element) {
        boolean found;
        // Only an Integer can match; a Long 3 is not found even when the slice holds 3.
        if (!(element instanceof Integer)) {
            return false;
        }
        int intValue = ((Number) element).intValue();
        int index = this.start;
        while (true) {
            if (index >= this.end) {
                index = -1;
                break;
            } else if (this.array[index] == intValue) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            found = true;
        } else {
            found = false;
        }
        return found;
    }

    @Override
    public final boolean equals(Object other) {
        IntArrayView otherView;
        if (other == this) {
            return true;
        }
        if (other instanceof IntArrayView) {
            otherView = (IntArrayView) other;
        } else {
            otherView = null;
        }
        // Any other kind of List falls back to AbstractList's element-by-element comparison.
        if (otherView == null) {
            return super.equals(other);
        }
        int size = size();
        if (otherView.size() != size) {
            return false;
        }
        int i = 0;
        while (i < size) {
            // Compares raw ints at matching slice offsets, so views over different arrays or
            // offsets are equal whenever their contents are.
            if (this.array[this.start + i] != otherView.array[otherView.start + i]) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        Assertions.checkIndex(index, size());
        return Integer.valueOf(this.array[this.start + index]);
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode over boxed Integers, so the hash agrees with any equal
        // List; e.g. slice [1, 2] gives (1*31+1)*31+2 = 994.
        int hash = 1;
        for (int i = this.start; i < this.end; i++) {
            hash = (hash * 31) + Integer.hashCode(this.array[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) element).intValue();
        int first = this.start;
        int index = first;
        while (true) {
            if (index >= this.end) {
                index = -1;
                break;
            } else if (this.array[index] == intValue) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            // Converts the array index back to a list position; e.g. start 4 and a match at array
            // index 6 returns 2.
            return index - first;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) element).intValue();
        // Scans backward from the last slice element, so the highest matching position is found
        // first.
        int index = this.end - 1;
        int first;
        while (true) {
            first = this.start;
            if (index < first) {
                index = -1;
                break;
            } else if (this.array[index] == intValue) {
                break;
            } else {
                index--;
            }
        }
        if (index >= 0) {
            return index - first;
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object element) {
        // A non-Integer fails this cast before the index is checked; a null passes the cast and
        // only fails when unboxed on the write.
        Integer value = (Integer) element;
        Assertions.checkIndex(index, size());
        int arrayIndex = this.start + index;
        int previous = this.array[arrayIndex];
        this.array[arrayIndex] = value;
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final Spliterator spliterator() {
        // Covers the same array range and passes no additional characteristics.
        return Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Assertions.checkRange(fromIndex, toIndex, size());
        // An empty range gives the shared immutable empty list, not a zero-length view.
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        // Shifts the relative bounds by start; e.g. a view starting at 2 with subList(1, 3) covers
        // array indices 3 and 4, and still writes through to the same array.
        return new IntArrayView(fromIndex + this.start, this.start + toIndex, this.array);
    }

    @Override
    public final String toString() {
        // Presizes for about five characters per element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.array[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.array[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
