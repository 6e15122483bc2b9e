package unnamed;

/** Why the camera failed a capture: a CaptureFailure reason. */
public final class RequestFailure {
    private final int reason;

    public RequestFailure(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
