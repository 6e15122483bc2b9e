/*
 * Exposes an ArrayBackedMap's pairs as a random-access list of immutable entries, reading pair i
 * from keysAndValues slots 2i and 2i+1 on each get, so no entries are stored.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntryList extends AbstractRandomList {

    public final ArrayBackedMap table;

    public ImmutableEntryList(ArrayBackedMap map) {
        table = map;
    }

    @Override
    public final boolean isRandomAccess() {
        return true;
    }

    @Override
    public final Object get(int index) {
        ArrayBackedMap table = this.table;
        // The bound is count, the number of pairs, not the array length.
        IndexChecks.check(index, table.count);
        // Example: index 3 reads the key at keysAndValues[6] and the value at keysAndValues[7].
        Object key = table.keysAndValues[index + index];
        key.getClass();
        Object value = table.keysAndValues[index + index + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.table.count;
    }
}
