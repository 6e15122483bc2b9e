package unnamed;

/** How making connection connectionId active went; callId is the request waiting for it. */
public final class ActivationEvent implements Event {
    public final int connectionId;
    public final String callId;
    public final boolean activated;

    public ActivationEvent(int connectionId, String callId, boolean activated) {
        this.connectionId = connectionId;
        this.callId = callId;
        this.activated = activated;
    }
}
