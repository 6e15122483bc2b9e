package unnamed;

/**
 * A distributor was to fall back to one that already falls back to it.
 */
public final class FallbackLoopException extends Exception {
    public FallbackLoopException() {
        super("The fallback would make a loop of distributors");
    }
}
