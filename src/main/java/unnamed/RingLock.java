package unnamed;

/** The lock-screen state for a ringing call: the window may show over the lock screen. */
public final class RingLock {
    public static final CallRinging INSTANCE = CallRinging.INSTANCE;

    private RingLock() {
    }
}
