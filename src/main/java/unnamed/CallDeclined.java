/*
 * Holds a single shared value for the declined-call event; toString returns its fixed name.
 */
package unnamed;

/** A ringing call was declined. */
public final class CallDeclined implements CallEvent {
    public static final CallDeclined INSTANCE = new CallDeclined();

    /**
     * Private, so INSTANCE stays the only one and equality is identity.
     */
    private CallDeclined() {
    }

    @Override
    public String toString() {
        return "CallDeclined";
    }
}
