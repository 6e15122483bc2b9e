/*
 * Exposes an alternating key/value array as a read-only map whose entry set iterates through an
 * ImmutableEntryList built over this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** A read-only map over one array that holds count keys and values alternately. */
public final class ArrayBackedMap extends AbstractMap {
    public final Object[] keysAndValues;
    public final int count;

    public ArrayBackedMap(Object[] keysAndValues, int count) {
        this.keysAndValues = keysAndValues;
        this.count = count;
    }

    @Override
    public Set entrySet() {
        // A fresh entry list is built on each call, and size reports count rather than the array's
        // length.
        ImmutableEntryList entries = new ImmutableEntryList(this);
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return entries.iterator();
            }

            @Override
            public int size() {
                return count;
            }
        };
    }
}
