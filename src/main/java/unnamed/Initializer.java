package unnamed;

/** Starts something and tells callback how it went. */
public interface Initializer {
    void initialize(InitializationCallback callback);
}
