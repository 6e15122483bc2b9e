package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A live view of a map's values: it reads through to the map and removes from it.
 */
public final class MapValues extends AbstractCollection<Object> {
    private final Collection<Object> values;

    public MapValues(Collection<Object> values) {
        this.values = values;
    }

    @Override
    public final Iterator<Object> iterator() {
        return values.iterator();
    }

    @Override
    public final int size() {
        return values.size();
    }
}
