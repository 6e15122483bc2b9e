package unnamed;

/** The telecom system hangs up or declines connection connectionId. */
public final class HangUpEvent implements CallEvent {
    public final int connectionId;

    public HangUpEvent(int connectionId) {
        this.connectionId = connectionId;
    }
}
