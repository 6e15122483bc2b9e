package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps built from name/value pairs, in the pairs' order; a later pair replaces an earlier one of
 * the same name.
 */
public final class CommandArgs {
    private CommandArgs() {
    }

    public static Map toMap(List<ValuePair> pairs) {
        LinkedHashMap map = new LinkedHashMap(Math.max(16, pairs.size() * 4 / 3 + 1));
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map of(ValuePair... pairs) {
        return toMap(java.util.Arrays.asList(pairs));
    }

    /** The first map's entries, then the second's; the second wins where both have a name. */
    public static Map merge(Map first, Map second) {
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }
}
