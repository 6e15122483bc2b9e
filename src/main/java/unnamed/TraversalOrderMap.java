/*
 * Builds a table from each TraversalOrder ordinal to a case number: 1 for TOP_DOWN, 2 for
 * BOTTOM_UP. Any other ordinal, or a constant missing at run time, stays 0.
 */
package unnamed;

// Maps TraversalOrder constants to their switch positions.
public abstract class TraversalOrderMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[TraversalOrder.values().length];
        try {
            map[TraversalOrder.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TraversalOrder.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
