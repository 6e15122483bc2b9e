package unnamed;

/** Whether this process already wraps the crash handler and logs the earlier processes' ends. */
public final class ExitReasons {
    public static boolean installed;

    private ExitReasons() {
    }
}
