package unnamed;

/** A camera operation that did not succeed; code says why (2 failed, 3 cancelled). */
public final class CameraException extends Exception {
    public final int code;

    public CameraException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
