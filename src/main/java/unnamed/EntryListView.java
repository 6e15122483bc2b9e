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
    public final Object get(int i) {
        ArrayBackedMap map = this.backing;
        // Valid indices run from 0 to count - 1.
        IndexChecks.checkElementIndex(i, map.count);
        // Keys and values are stored alternately in one array.
        Object[] keysAndValues = map.keysAndValues;
        // Entry i is stored at 2i and 2i + 1, so entry 3 uses slots 6 and 7. A null in either slot
        // throws.
        int i2 = i + i;
        Object obj = keysAndValues[i2];
        Objects.requireNonNull(obj);
        Object obj2 = keysAndValues[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }


    @Override
    public final int size() {
        return this.backing.count;
    }
}
