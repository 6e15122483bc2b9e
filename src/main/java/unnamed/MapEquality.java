package unnamed;

import java.util.Map;

/**
 * 提供Map相关的相等性比较工具方法
 * 此类不能实例化
 */
public abstract class MapEquality {

    /**
     * 比较两个对象是否相等，如果两个对象都是Map类型的实例，
     * 则比较它们的条目集合是否相等
     *
     * @param map   第一个Map对象
     * @param other 与第一个Map进行比较的对象
     * @return 如果两个对象相等则返回true，否则返回false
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
