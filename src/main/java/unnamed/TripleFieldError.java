package unnamed;

/**
 * The error form, with code, detail text and extra details, that some channels answer with.
 */
public final class TripleFieldError extends CodedFailure {
    public TripleFieldError(String code, String detail, Object extra) {
        super(code, detail, extra);
    }
}
