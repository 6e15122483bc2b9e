package unnamed;

/**
 * The telecom system has finished adding connection connectionId: it is ready, or, if it was
 * ended while being added, it can be removed now.
 */
public final class ConnectionRemovedEvent implements Event {
    public final int connectionId;

    public ConnectionRemovedEvent(int connectionId) {
        this.connectionId = connectionId;
    }
}
