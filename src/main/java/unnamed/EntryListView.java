/*
 * Presents the entries of an ArrayBackedMap as an indexed list. Each get reads the map's current
 * array and count and builds a new immutable entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends IndexedList {
    public final ArrayBackedMap backing;

    public EntryListView(ArrayBackedMap map) {
        super(4);
        this.backing = map;
    }


    @Override
    public final Object get(int index) {
        ArrayBackedMap map = this.backing;
        IndexChecks.checkElementIndex(index, map.count);
        // Keys and values are stored alternately in one array.
        Object[] keysAndValues = map.keysAndValues;
        // Entry i sits at slots 2i and 2i+1, so entry 2 reads slots 4 and 5. A null in either slot
        // throws NullPointerException.
        int keyIndex = index + index;
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }


    @Override
    public final int size() {
        return this.backing.count;
    }
}
