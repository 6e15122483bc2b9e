package unnamed;

/** Waits for a provider that is not there yet. */
public interface Deferred {
    /** Given the provider once it comes. */
    void handle(Provider provider);
}
