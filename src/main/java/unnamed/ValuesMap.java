package unnamed;

import java.util.LinkedHashMap;

/**
 * A map in insertion order whose values() is a MapValues view.
 */
public final class ValuesMap extends LinkedHashMap<Object, Object> {
    @Override
    public final MapValues values() {
        return new MapValues(super.values());
    }
}
