package unnamed;

/** The telecom system ended connection connectionId on its own. */
public final class ConnectionGoneEvent implements Event {
    public final int connectionId;

    public ConnectionGoneEvent(int connectionId) {
        this.connectionId = connectionId;
    }
}
