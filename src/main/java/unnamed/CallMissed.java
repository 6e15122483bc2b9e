/*
 * Holds a single shared value for the missed-call event; toString returns its fixed name.
 */
package unnamed;

/** A ringing call was missed. */
public final class CallMissed implements CallEvent {
    public static final CallMissed INSTANCE = new CallMissed();

    /**
     * Private, so INSTANCE stays the only one and equality is identity.
     */
    private CallMissed() {
    }

    @Override
    public String toString() {
        return "CallMissed";
    }
}
