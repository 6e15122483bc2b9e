package unnamed;

/** How a piece of work ended: failed with error, or not. */
public final class Outcome {
    public final boolean failed;
    public final Throwable error;

    public Outcome(boolean failed, Throwable error) {
        this.failed = failed;
        this.error = error;
    }
}
