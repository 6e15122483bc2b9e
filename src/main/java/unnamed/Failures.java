package unnamed;

/** Ends the current work with an exception where a value falls outside what the code handles. */
public final class Failures {
    private Failures() {
    }

    /** An index out of the text's or list's bounds. */
    public static void raise(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A value of a kind the caller does not handle. */
    public static void unexpectedValue() {
        throw new IllegalArgumentException("unexpected value");
    }

    /** No branch of a choice matched the value. */
    public static void noMatchingBranch() {
        throw new IllegalStateException("no branch matched");
    }
}
