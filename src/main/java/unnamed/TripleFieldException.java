package unnamed;

/**
 * A failure that carries its own error code, detail text and extra details for the channel answer.
 */
public final class TripleFieldException extends RuntimeException {
    public final String code;
    public final String detail;
    public final Object extra;

    public TripleFieldException(String code, String detail, Object extra) {
        super(detail);
        this.code = code;
        this.detail = detail;
        this.extra = extra;
    }
}
