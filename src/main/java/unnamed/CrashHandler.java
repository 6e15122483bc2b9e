package unnamed;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Wraps the default uncaught-exception handler: the crash is logged and written into the
 * process's state summary, which the next start reads back with the process's end, then the
 * previous handler ends the process as before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    // The system keeps at most 128 bytes of a process's state summary.
    static final int SUMMARY_LIMIT = 128;

    public final ActivityManager activityManager;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(ActivityManager activityManager, Thread.UncaughtExceptionHandler previous) {
        this.activityManager = activityManager;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable thrown) {
        try {
            AppLog.log(Log.ERROR, "Crash", "uncaught on " + thread.getName(), thrown);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && this.activityManager != null) {
                this.activityManager.setProcessStateSummary(summary(thrown));
            }
        } catch (Throwable ignored) {
            // The crash must reach the previous handler whatever happens here.
        }
        if (this.previous != null) {
            this.previous.uncaughtException(thread, thrown);
        }
    }

    /** The throwable's class and message in UTF-8, cut to what the system keeps. */
    static byte[] summary(Throwable thrown) {
        byte[] bytes = String.valueOf(thrown).getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= SUMMARY_LIMIT) {
            return bytes;
        }
        int end = SUMMARY_LIMIT;
        // A multi-byte character cut in half would not decode: end on a character's first byte.
        while (end > 0 && (bytes[end] & 0xC0) == 0x80) {
            end--;
        }
        byte[] cut = new byte[end];
        System.arraycopy(bytes, 0, cut, 0, end);
        return cut;
    }
}
