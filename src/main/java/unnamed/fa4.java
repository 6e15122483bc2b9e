package unnamed;

import android.util.Log;

public final class fa4 {
    /** A warning to the log. */
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
