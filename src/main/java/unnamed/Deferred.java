package unnamed;

/** Waits for a provider that is not there yet. */
public interface Deferred {
}
