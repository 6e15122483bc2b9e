package unnamed;

/** Ends the current work with an exception where a value falls outside what the code handles. */
public final class Failures {
    private Failures() {
    }

    public static void unexpectedValue() {
        throw new IllegalArgumentException("unexpected value");
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void noMatchingBranch() {
        throw new IllegalStateException("no branch matches the value");
    }
}
