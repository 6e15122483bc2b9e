package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attributes gathered by key, in the order they were put. */
public final class AttributeBuilder {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public void put(String key, Object value) {
        attributes.put(key, value);
    }
}
