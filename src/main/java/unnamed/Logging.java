package unnamed;

import android.util.Log;

/**
 * Writes to the system log at a priority (android.util.Log's, 2 to 7), with the failure's trace;
 * log also keeps the line in the app log for the engine to take.
 */
public final class Logging {
    /** The app log's kept entries (AppLog's). */
    public static final EntryQueue entries = AppLog.entries;

    private Logging() {
    }

    public static void write(int priority, String tag, String message, Throwable failure) {
        String text = failure == null ? message : message + '\n' + Log.getStackTraceString(failure);
        Log.println(priority, tag, text);
    }

    public static void log(int priority, String tag, String message, Throwable failure) {
        AppLog.log(priority, tag, message, failure);
    }
}
