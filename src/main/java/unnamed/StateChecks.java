package unnamed;

/** Fails with IllegalStateException when an object is not in the state a call needs. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void require(boolean ok) {
        checkState(ok);
    }

    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
