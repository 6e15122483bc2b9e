package unnamed;

/** An exception that carries a type code telling what kind of failure it was. */
public class TypedException extends Exception {
    public final int type;

    public TypedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public TypedException(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }

    public TypedException(Throwable cause, int type) {
        super(cause);
        this.type = type;
    }
}
