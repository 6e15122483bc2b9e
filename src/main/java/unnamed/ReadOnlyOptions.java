package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options that are read only; they keep the order in which they were set. */
public class ReadOnlyOptions implements OptionsConfig {
    public static final ReadOnlyOptions EMPTY = new ReadOnlyOptions(new LinkedHashMap());

    public final LinkedHashMap values;

    public ReadOnlyOptions(Map values) {
        this.values = new LinkedHashMap(values);
    }

    /** A copy that later changes to options do not reach. */
    public static ReadOnlyOptions from(OptionsConfig options) {
        ReadOnlyOptions copy = new ReadOnlyOptions(new LinkedHashMap());
        copy.putAll(options);
        return copy;
    }

    /** Sets each option of options here; a key set already takes the new value. */
    protected final void putAll(OptionsConfig options) {
        options.findOptions(key -> values.put(key, options.retrieveOption(key, null)));
    }

    @Override
    public Object retrieveOption(Object key, Object valueIfMissing) {
        return values.containsKey(key) ? values.get(key) : valueIfMissing;
    }

    @Override
    public void findOptions(ListenerEvent matcher) {
        for (Object key : values.keySet().toArray()) {
            matcher.invoke(key);
        }
    }
}
