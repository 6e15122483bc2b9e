package unnamed;

import java.util.LinkedHashMap;

/** Request headers, in the order put. */
public final class HeaderMapBuilder extends LinkedHashMap<String, String> {
    public HeaderMapBuilder(int capacity) {
        super(capacity);
    }
}
