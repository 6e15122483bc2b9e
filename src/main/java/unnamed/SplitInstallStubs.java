package unnamed;

public final class SplitInstallStubs {
    /** The version of the split-install interface this side speaks. */
    public static final int VERSION = 11003;

    private SplitInstallStubs() {
    }
}
