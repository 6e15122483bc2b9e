package unnamed;

/** A transport context: the back end's name (a) and its extras (b). */
public final class BackendContext {
    public final String a;
    public final byte[] b;
    /** The priority events are sent with. */
    public final EventPriority c;

    public BackendContext(String backendName, byte[] extras, EventPriority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static BackendContextBuilder builder() {
        return new BackendContextBuilder();
    }
}
