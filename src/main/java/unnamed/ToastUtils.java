package unnamed;

import android.os.Looper;

/** Main-thread helpers for the UI. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** Throws unless called on the main thread. */
    public static void ensureThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
