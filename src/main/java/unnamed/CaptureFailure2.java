package unnamed;

/** Why the camera failed a capture: a CaptureFailure reason. */
public final class CaptureFailure2 {
    private final int reason;

    public CaptureFailure2(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
