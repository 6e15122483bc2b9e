/*
 * Copies a map once into an insertion-ordered LinkedHashMap behind an unmodifiable wrapper;
 * AbstractMap answers lookups and size through entrySet, and copyOf returns an existing FrozenMap
 * unchanged.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A read-only snapshot of a map, in its order. */
public final class FrozenMap extends AbstractMap {
    public static final FrozenMap EMPTY = new FrozenMap(Collections.emptyMap());
    public final int entryCount;
    private final Map entries;

    private FrozenMap(Map entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
        // Taken from the source map at copy time.
        this.entryCount = entries.size();
    }

    public static FrozenMap copyOf(Map map) {
        return map instanceof FrozenMap ? (FrozenMap) map : new FrozenMap(map);
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }
}
