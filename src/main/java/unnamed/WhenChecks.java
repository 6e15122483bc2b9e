package unnamed;

public final class WhenChecks {
    private WhenChecks() {
    }

    /** A value of a closed set of types that none of the branches took. */
    public static void noBranchMatched() {
        throw new IllegalStateException("no branch matched");
    }
}
