/*
 * One shared instance hands out a fresh, empty TreeSet per construct call.
 */
package unnamed;

import java.util.TreeSet;

/** Makes the default SortedSet. */
public final class DefaultSortedSetConstructor implements ObjectConstructor {
    public static final DefaultSortedSetConstructor INSTANCE = new DefaultSortedSetConstructor();

    @Override
    public Object construct() {
        // With no comparator, elements must be mutually Comparable.
        return new TreeSet<>();
    }
}
