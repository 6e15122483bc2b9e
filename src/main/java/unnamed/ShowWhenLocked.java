package unnamed;

/** Lock-screen states the call state asks for. */
public final class ShowWhenLocked {
    /** A call is live: the window may show over the lock screen. */
    public static final CallRinging ENABLED = CallRinging.INSTANCE;

    private ShowWhenLocked() {
    }
}
