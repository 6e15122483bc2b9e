package unnamed;

/**
 * A failure that carries its own error code and detail text for the channel answer.
 */
public final class PairDetailException extends RuntimeException {
    public final String code;
    public final String detail;

    public PairDetailException(String code, String detail) {
        super(detail);
        this.code = code;
        this.detail = detail;
    }
}
