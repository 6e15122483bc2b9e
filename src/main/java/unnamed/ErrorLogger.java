package unnamed;

/** Logs an error (priority 6) with the place it came from. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String where, Throwable error) {
        AppLog.log(6, "Weft", where + " failed", error);
    }
}
