package unnamed;

import android.util.Log;

/** Camera logging. */
public final class CameraLog {
    private CameraLog() {
    }

    /** Logs a debug message. */
    public static void d(String tag, String message) {
        AppLog.log(Log.DEBUG, tag, message, null);
    }
}
