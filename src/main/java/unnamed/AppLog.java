package unnamed;

import android.util.Log;

/**
 * The app's log: priority as android.util.Log's (4 info, 5 warning, ...), a tag, a message and an
 * optional throwable whose stack trace follows the message.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(final int priority, final String tag, final String message, final Throwable thrown) {
        Log.println(priority, tag, thrown == null ? message : message + "\n" + Log.getStackTraceString(thrown));
    }
}
