package unnamed;

import android.util.Log;

/**
 * Takes an error answer: its code, message and details.
 */
public interface ErrorReporter {
    void error(String code, String message, Object details);

    /** Logs a failure that the caller gets over without an answer. */
    static void report(Throwable error) {
        AppLog.log(Log.ERROR, "Error", String.valueOf(error.getMessage()), error);
    }
}
