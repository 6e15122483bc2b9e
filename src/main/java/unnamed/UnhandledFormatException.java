/*
 * Checked exception that keeps the rejected input format and appends its text to the message.
 */
package unnamed;

public final class UnhandledFormatException extends Exception {
    public final InputFormat format;

    public UnhandledFormatException(String message, InputFormat format) {
        super(message + " " + format);
        this.format = format;
    }

    public UnhandledFormatException(InputFormat format) {
        this("Unhandled input format:", format);
    }
}
