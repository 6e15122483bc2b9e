package unnamed;

/** A ringing call could not go on ("declined", "failed", "elsewhere", "answered", ...). */
public final class CallFailedEvent implements Event {
    public final String id;
    public final String reason;

    public CallFailedEvent(String id, String reason) {
        this.id = id;
        this.reason = reason;
    }
}
