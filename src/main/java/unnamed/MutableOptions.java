package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options that can be set; a later value for a key replaces the earlier one. */
public final class MutableOptions extends ReadOnlyOptions {
    private MutableOptions(Map values) {
        super(values);
    }

    public static MutableOptions create() {
        return new MutableOptions(new LinkedHashMap());
    }

    public static MutableOptions copyOf(ReadOnlyOptions options) {
        return new MutableOptions(options.values);
    }

    public void insertOption(Object key, Object value) {
        values.put(key, value);
    }
}
