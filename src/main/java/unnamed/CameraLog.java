package unnamed;

/** Camera logging. */
public final class CameraLog {
    private CameraLog() {
    }

    /** Logs a debug message. */
    public static void d(String tag, String message) {
        AppLog.log(3, tag, message, null);
    }
}
