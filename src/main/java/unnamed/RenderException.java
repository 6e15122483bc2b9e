package unnamed;

/** Drawing a frame failed. */
public final class RenderException extends Exception {
    public RenderException(String message) {
        super(message);
    }
}
