package unnamed;

import android.util.Log;

public final class zh0 {
    /** Logs a rejected request; the caller goes on with its fallback. */
    public static void warn(String message) {
        Log.w("Weft", message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
