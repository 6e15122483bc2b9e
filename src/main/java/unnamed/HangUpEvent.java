package unnamed;

/** The telecom system hangs up or declines connection connectionId. */
public final class HangUpEvent implements Event {
    public final int connectionId;

    public HangUpEvent(int connectionId) {
        this.connectionId = connectionId;
    }
}
