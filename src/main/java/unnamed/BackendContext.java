package unnamed;

/** Where events go: the back end's name and its extras. */
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    /** The priority events are sent with. */
    public final EventPriority priority;

    public BackendContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static BackendContextBuilder builder() {
        return new BackendContextBuilder();
    }
}
