package unnamed;

/** For a branch of a switch over all the known cases that the value reached anyway. */
public final class Branches {
    private Branches() {
    }

    public static void unhandled() {
        throw new IllegalStateException("a case that no branch handles");
    }
}
