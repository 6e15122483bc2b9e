/*
 * Finds the smallest element of an iterable by natural ordering in a single pass.
 */
package unnamed;

import java.util.Iterator;

/** Reductions over collections. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The smallest element, or null when there is none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparable min(Iterable values) {
        Iterator it = values.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Comparable min = (Comparable) it.next();
        while (it.hasNext()) {
            Comparable next = (Comparable) it.next();
            // Strict less-than keeps the earliest of equal minimums; e.g. [3, 1, 1] returns the
            // first 1.
            if (next.compareTo(min) < 0) {
                min = next;
            }
        }
        return min;
    }
}
