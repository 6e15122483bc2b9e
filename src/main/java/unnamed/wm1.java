package unnamed;

/** A capture that failed: a message, an error code and the cause. */
public final class wm1 extends Exception {
    public final int code;

    public wm1(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
