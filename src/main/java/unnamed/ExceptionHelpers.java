package unnamed;

/** Helpers for exceptions. */
public final class ExceptionHelpers {
    private ExceptionHelpers() {
    }

    /** Adds suppressed to cause, unless they are the same exception. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) cause.addSuppressed(suppressed);
    }
}
