package unnamed;

/**
 * The error form, with code, detail text and extra details, that some channels answer with.
 */
public final class TripleFieldError extends Throwable {
    public final String code;
    public final String detail;
    public final Object extra;

    public TripleFieldError(String code, String detail, Object extra) {
        super(detail);
        this.code = code;
        this.detail = detail;
        this.extra = extra;
    }
}
