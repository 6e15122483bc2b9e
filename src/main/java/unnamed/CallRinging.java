package unnamed;

/** A call rings: the window shows over the lock screen and turns the screen on. */
public final class CallRinging implements CallEvent {
    public static final CallRinging INSTANCE = new CallRinging();

    private CallRinging() {
    }

    @Override
    public String toString() {
        return "CallRinging";
    }
}
