package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stored preferences being changed: values by key. */
public final class PreferencesEditor {
    private final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    /** A copy of the values, so that the editor can be changed while it is walked. */
    public Map asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public void set(PreferenceKey key, Object value) {
        values.put(key, value);
    }

    public void remove(PreferenceKey key) {
        values.remove(key);
    }
}
