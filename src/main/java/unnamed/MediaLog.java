package unnamed;

import android.util.Log;

public final class MediaLog {
    /** A warning to the log. */
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
