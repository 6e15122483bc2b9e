package unnamed;

/** Failures raised where a value falls outside what the code handles. */
public final class Failures {
    private Failures() {
    }

    public static void unexpectedValue() {
        throw new IllegalArgumentException("unexpected value");
    }

    public static void noMatchingBranch() {
        throw new IllegalStateException("no branch matches the value");
    }
}
