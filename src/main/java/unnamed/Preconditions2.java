package unnamed;

/**
 * Argument checks that end the call with an exception.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
