/*
 * Static bounds checks that throw IndexOutOfBoundsException naming the bad values. checkIndex and
 * check both delegate to checkElementIndex.
 */
package unnamed;

/** Index and range checks for lists, throwing the JDK's exceptions with the offending values. */
public abstract class IndexChecks {
    public static int checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size-1: for size 3, index 3 fails, and size 0 rejects every
        // index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range for size " + size);
        }
        return index;
    }

    public static int checkIndex(int index, int size) {
        return checkElementIndex(index, size);
    }

    public static int check(int index, int size) {
        return checkElementIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // The range [start, end) may be empty: (3,3) with size 3 passes, but (2,1) or (0,4)
        // throws.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") out of bounds for size " + size);
        }
    }
}
