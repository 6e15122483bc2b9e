package unnamed;

/** Builds a transport context (BackendContext): back end name t, extras u, priority v. */
public final class BackendContextBuilder {
    public String t;
    public byte[] u;
    public EventPriority v = EventPriority.DEFAULT;

    /** Sets the back end's name; null is refused. */
    public BackendContextBuilder O(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.t = backendName;
        return this;
    }

    public BackendContext s() {
        if (t == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new BackendContext(t, u, v);
    }
}
