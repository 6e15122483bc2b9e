/*
 * One shared instance hands out a new, empty ConcurrentSkipListMap on each construct call.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

/** Makes the default ConcurrentNavigableMap. */
public final class DefaultConcurrentNavigableMapConstructor implements ObjectConstructor {
    public static final DefaultConcurrentNavigableMapConstructor INSTANCE = new DefaultConcurrentNavigableMapConstructor();

    @Override
    public Object construct() {
        // With no comparator, keys must be mutually Comparable.
        return new ConcurrentSkipListMap<>();
    }
}
