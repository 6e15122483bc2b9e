package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppLog2 {
    private AppLog2() {
    }

    /** A map of the pairs' first to second, in their order; a later pair replaces an earlier key. */
    public static Map mapOf(ValuePair... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
