package unnamed;

/** A muxer refused a track or a metadata entry. */
public final class MediaOutputException extends Exception {
    public MediaOutputException(String message, Throwable cause) {
        super(message, cause);
    }
}
