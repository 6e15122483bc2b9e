package unnamed;

/** Builds a back end context: its back end name, extras and priority. */
public final class BackendContextBuilder {
    public String backendName;
    public byte[] extras;
    public EventPriority priority = EventPriority.DEFAULT;

    /** Sets the back end's name; null is refused. */
    public BackendContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public BackendContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new BackendContext(backendName, extras, priority);
    }
}
