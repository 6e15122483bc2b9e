/*
 * Throws IllegalStateException for code paths that must not be reached.
 */
package unnamed;

public final class Invariants {
    private Invariants() {
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
