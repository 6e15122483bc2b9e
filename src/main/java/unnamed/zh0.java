package unnamed;

import android.util.Log;

public final class zh0 {
    /** Logs a rejected request; the caller goes on with its fallback. */
    public static void p(String message) {
        Log.w("Weft", message);
    }

    public static void r(String message) {
        throw new IllegalStateException(message);
    }
}
