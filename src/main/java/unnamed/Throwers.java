/*
 * Always throws UnsupportedOperationException with the given message and never returns normally.
 */
package unnamed;

public final class Throwers {
    private Throwers() {
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
