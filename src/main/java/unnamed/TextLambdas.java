package unnamed;

/**
 * Small text functions picked by kind. 17: a trace line as it follows a log message, on its own
 * indented line. 19: whether a trace line says anything (not blank).
 */
public final class TextLambdas implements SingleArgFunction {
    public final int kind;

    public TextLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 17:
                return "\n    " + argument;
            case 19:
                return !StringHelpers.isBlank((CharSequence) argument);
            default:
                throw new IllegalStateException("TextLambdas kind " + kind);
        }
    }
}
