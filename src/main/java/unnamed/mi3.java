package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on a looper. */
public final class mi3 {
    public final Handler handler;

    public mi3(Looper looper) {
        handler = new Handler(looper);
    }

    public void a(Runnable task) {
        handler.post(task);
    }
}
