package unnamed;

/**
 * The telecom system could not take connection connectionId. With serviceFailed the system is
 * unusable for the app's calls: they go through WebRTC's own sound from now on.
 */
public final class CallRejectedEvent implements Event {
    public final int connectionId;
    public final boolean serviceFailed;

    public CallRejectedEvent(int connectionId, boolean serviceFailed) {
        this.connectionId = connectionId;
        this.serviceFailed = serviceFailed;
    }
}
