package unnamed;

/** A call ended on the Dart side, for a reason ("hungUp", "busy", "declined", ...). */
public final class CallEndedEvent implements Event {
    public final String id;
    public final String linkedId;
    public final String reason;
    public final boolean wasActive;

    public CallEndedEvent(String id, String linkedId, String reason, boolean wasActive) {
        this.id = id;
        this.linkedId = linkedId;
        this.reason = reason;
        this.wasActive = wasActive;
    }
}
