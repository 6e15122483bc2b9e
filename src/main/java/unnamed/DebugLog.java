package unnamed;

import android.util.Log;

/** Debug lines that are written only when the tag's debug level is on. */
public final class DebugLog {
    private DebugLog() {
    }

    public static boolean isEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void warn(String message) {
        Log.w("Notification", message);
    }
}
