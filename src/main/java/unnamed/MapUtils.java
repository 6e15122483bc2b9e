package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** A hash capacity that holds count entries without growing at the 0.75 load factor. */
    public static int capacityFor(int count) {
        if (count < 3) {
            return count + 1;
        }
        return count < (1 << 30) ? (int) (count / 0.75f + 1f) : Integer.MAX_VALUE;
    }

    /** A map of the pairs' first to second, in order; a later pair with the same key wins. */
    public static Map toMap(List pairs) {
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.size()));
        for (Object item : pairs) {
            ValuePair pair = (ValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOf(ValuePair[] pairs) {
        return toMap(java.util.Arrays.asList(pairs));
    }

    /** The entries of first, then those of second, whose values win for keys in both. */
    public static Map merge(Map first, Map second) {
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }
}
