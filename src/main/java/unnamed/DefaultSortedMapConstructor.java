/*
 * One shared instance hands out a fresh, empty TreeMap per construct call.
 */
package unnamed;

import java.util.TreeMap;

/** Makes the default SortedMap. */
public final class DefaultSortedMapConstructor implements ObjectConstructor {
    public static final DefaultSortedMapConstructor INSTANCE = new DefaultSortedMapConstructor();

    @Override
    public Object construct() {
        // With no comparator, keys must be mutually Comparable.
        return new TreeMap<>();
    }
}
