/*
 * Carries an integer error code next to the usual message and cause.
 */
package unnamed;

/** A prompt API failure with the service's error code. */
public class GenAiBaseException extends Exception {
    public final int errorCode;

    public GenAiBaseException(Throwable cause, int errorCode) {
        // With no cause the message is built from the code; code 7 gives "error 7".
        super(cause == null ? "error " + errorCode : cause.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public GenAiBaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
