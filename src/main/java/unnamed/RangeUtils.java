package unnamed;

/** Clamping numbers into a range. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float coerceFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int coerceInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
