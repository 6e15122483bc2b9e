package unnamed;

import java.util.Map;

/**
 * Equality of maps; the class is not instantiated.
 */
public abstract class MapEquality {

    /**
     * Whether map equals other; when other is a Map too, their entry sets are compared.
     *
     * @param map   the first map
     * @param other the object compared with it
     * @return true when the two are equal
     */
    public static boolean mapsEqual(Map map, Object other) {
        // Identical references return true, even when both are null.
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            // Comparing entry sets makes maps of different implementations with the same mappings
            // equal.
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }
}
