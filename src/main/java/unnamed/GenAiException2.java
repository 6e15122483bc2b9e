/*
 * Exception subtype that only passes a cause and an integer error code to its base class.
 */
package unnamed;

public final class GenAiException2 extends GenAiBaseException {

    public GenAiException2(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }
}
