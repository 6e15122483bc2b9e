package unnamed;

/** The Dart side reports a call's details; active tells whether the call is going on now. */
public final class CallUpdateEvent implements Event {
    public final CallDetails details;
    public final boolean active;

    public CallUpdateEvent(CallDetails details, boolean active) {
        this.details = details;
        this.active = active;
    }
}
