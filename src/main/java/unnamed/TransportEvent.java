package unnamed;

/** An event: its payload (a), priority (b) and code (c, may be null). */
public final class TransportEvent implements ex0 {
    public final Object a;
    public final EventPriority b;
    public final wi c;

    public TransportEvent(Object payload, EventPriority priority, wi code) {
        this.a = payload;
        this.b = priority;
        this.c = code;
    }
}
