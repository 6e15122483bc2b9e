package unnamed;

/** An event posted to a session: its kind and the value it carries, if any. */
public final class SessionEvent {
    public final int kind;
    public final Object value;

    public SessionEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
