/*
 * Thin checks: index checks defer to IndexChecks, and the others throw a bare
 * IllegalStateException or IllegalArgumentException.
 */
package unnamed;

/** Argument and state checks that throw with a formatted message. */
public abstract class Assertions {
    public static int checkIndex(int index, int size) {
        return IndexChecks.checkElementIndex(index, size);
    }

    public static void checkRange(int start, int end, int size) {
        IndexChecks.checkPositionIndexes(start, end, size);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The template is formatted with value only on failure, e.g. "%s too big" with 7 gives "7 too
     * big".
     */
    public static void check(long value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }
}
