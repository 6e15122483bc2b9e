package unnamed;

import java.util.HashMap;

/** A map sized for few entries. */
public final class SmallMap extends HashMap {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
