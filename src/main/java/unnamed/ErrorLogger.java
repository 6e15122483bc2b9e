package unnamed;

import android.util.Log;

/** Logs an error (at Log.ERROR) with the place it came from. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String where, Throwable error) {
        AppLog.log(Log.ERROR, "Weft", where + " failed", error);
    }
}
