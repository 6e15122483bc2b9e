package unnamed;

/**
 * A failure that carries its own error code, detail text and extra details for the channel answer.
 */
public final class TripleFieldException extends CodedFailure {
    public TripleFieldException(String code, String detail, Object extra) {
        super(code, detail, extra);
    }
}
