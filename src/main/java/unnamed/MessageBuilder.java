/*
 * Holds one mutable message at a time and swaps in a fresh copy from the default instance each
 * time build hands one out.
 */
package unnamed;

/** Builds a message of the default instance's type: setters fill instance, build hands it out. */
public class MessageBuilder {
    public final int kind;
    public final GeneratedMessageLite defaultInstance;
    /**
     * The message that setters write into; build replaces it, so it never refers to a message
     * already returned.
     */
    public GeneratedMessageLite instance;

    public MessageBuilder(int kind, GeneratedMessageLite defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
        // A new mutable instance, so the default instance itself is never written to.
        this.instance = defaultInstance.newInstance();
    }

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        this(0, defaultInstance);
    }

    public GeneratedMessageLite build() {
        // An uninitialized message fails here and stays in place, so the caller can finish it and
        // call build again.
        if (!instance.isInitialized()) {
            throw new IllegalStateException(instance.getClass().getSimpleName() + " is not initialized");
        }
        GeneratedMessageLite built = instance;
        // Later writes go to this new instance and leave the returned message unchanged.
        instance = defaultInstance.newInstance();
        return built;
    }
}
