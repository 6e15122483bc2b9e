package unnamed;

/** An event: its payload, priority and code (may be null). */
public final class TransportEvent implements ex0 {
    public final Object payload;
    public final EventPriority priority;
    public final wi code;

    public TransportEvent(Object payload, EventPriority priority, wi code) {
        this.payload = payload;
        this.priority = priority;
        this.code = code;
    }
}
