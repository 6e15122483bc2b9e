package unnamed;

/** Vibration patterns: waits and vibrations in milliseconds, starting with a wait. */
public final class VibrationPatterns {
    /** A ring: a second of vibration, a second of rest, looped from the vibration on. */
    public static final long[] ringPattern = {0L, 1000L, 1000L};

    private VibrationPatterns() {
    }
}
