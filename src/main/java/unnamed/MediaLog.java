package unnamed;

import android.util.Log;

public final class MediaLog {
    /** A warning to the log. */
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
