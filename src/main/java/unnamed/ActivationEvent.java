package unnamed;

/** How making connection connectionId active went; callId is the request waiting for it. */
public final class ActivationEvent implements Event {
    public final int connectionId;
    public final String callId;
    public final boolean resumed;

    public ActivationEvent(int connectionId, String callId, boolean resumed) {
        this.connectionId = connectionId;
        this.callId = callId;
        this.resumed = resumed;
    }
}
