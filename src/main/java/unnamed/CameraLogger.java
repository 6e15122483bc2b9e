package unnamed;

import android.util.Log;

/** The camera's log lines, under a tag of the part that writes them. */
public final class CameraLogger {
    private CameraLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }
}
