package unnamed;

/** Helpers for counts. */
public final class Counters {
    private Counters() {
    }

    /** The value, or 0 when it is below 0. */
    public static int nonNegative(int value) {
        return Math.max(0, value);
    }
}
