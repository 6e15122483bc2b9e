package unnamed;

/** A capture that failed: a message, an error code and the cause. */
public final class ImageCaptureException extends Exception {
    public final int code;

    public ImageCaptureException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
