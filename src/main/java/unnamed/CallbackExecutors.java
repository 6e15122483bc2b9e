package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Where task listeners run unless told otherwise: the main thread.
 */
public final class CallbackExecutors {
    public static final SoundExecutor DEFAULT = new SoundExecutor(new Handler(Looper.getMainLooper()), 0);

    private CallbackExecutors() {
    }
}
