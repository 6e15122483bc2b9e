package unnamed;

public final class cv3 {
    /** Milliseconds to microseconds; the unset and end-of-source markers pass unchanged. */
    public static long z(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }
}
