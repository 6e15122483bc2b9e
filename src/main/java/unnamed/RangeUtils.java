package unnamed;

/** Clamping numbers into a range, and index ranges. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float coerceFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int coerceInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** The ints from start up to end, end left out; empty when end is at or below start. */
    public static IndexRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? new IndexRange(1, 0) : new IndexRange(start, end - 1);
    }
}
