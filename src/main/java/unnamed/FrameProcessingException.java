package unnamed;

/** Processing video frames failed; errorCode says how, timestampUs at which frame. */
public final class FrameProcessingException extends Exception {
    public final int errorCode;
    public final long timestampUs;

    public FrameProcessingException(String message, Throwable cause, int errorCode, long timestampUs) {
        super(message, cause);
        this.errorCode = errorCode;
        this.timestampUs = timestampUs;
    }
}
