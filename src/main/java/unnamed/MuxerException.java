package unnamed;

/** A muxer could not be made or could not write. */
public final class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
