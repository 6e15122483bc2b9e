/*
 * An exception carrying a message, a cause, or both, each with an int type passed on to
 * TypedException.
 */
package unnamed;

public final class WeftException extends TypedException {
    public WeftException(String message, int type) {
        super(message, type);
    }

    public WeftException(String message, Throwable cause, int type) {
        super(message, cause, type);
    }

    public WeftException(Throwable cause, int type) {
        super(cause, type);
    }
}
