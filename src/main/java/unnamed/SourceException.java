package unnamed;

/** The audio source failed while recording. */
public final class SourceException extends Exception {
    public SourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
