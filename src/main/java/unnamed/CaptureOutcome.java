package unnamed;

/** How a capture request ended: error is null when it succeeded. */
public final class CaptureOutcome {
    public final Exception error;

    public CaptureOutcome(Exception error) {
        this.error = error;
    }
}
