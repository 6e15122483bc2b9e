/*
 * Wraps an Android Handler bound to the given looper, and post queues each task to run on that
 * looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on a looper. */
public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
