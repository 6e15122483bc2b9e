package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler for posting work to the main thread. */
public final class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }
}
