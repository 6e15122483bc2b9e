package unnamed;

/** A muxer could not be made or could not write. */
public final class vb2 extends Exception {
    public vb2(String message, Throwable cause) {
        super(message, cause);
    }
}
