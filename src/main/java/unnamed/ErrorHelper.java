package unnamed;

/** Throws for a value that must not be null. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
