package unnamed;

/**
 * A plugin's failure with its error code, detail text and extra details for the channel answer.
 * Each plugin has its own kind (TripleFieldError, TripleFieldException), told apart by its type.
 */
public abstract class CodedFailure extends RuntimeException {
    public final String code;
    public final String detail;
    public final Object extra;

    protected CodedFailure(String code, String detail, Object extra) {
        super(detail);
        this.code = code;
        this.detail = detail;
        this.extra = extra;
    }
}
