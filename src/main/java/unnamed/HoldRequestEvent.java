package unnamed;

/** The telecom system puts connection connectionId on hold, or takes it off hold. */
public final class HoldRequestEvent implements Event {
    public final int connectionId;
    public final boolean hold;

    public HoldRequestEvent(int connectionId, boolean hold) {
        this.connectionId = connectionId;
        this.hold = hold;
    }
}
