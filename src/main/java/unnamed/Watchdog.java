package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Warns when work outlives the time it was given: each tag has one timer, and arming it again
 * replaces the earlier one.
 */
public final class Watchdog {
    public static final Watchdog INSTANCE = new Watchdog();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, Runnable> timers = new HashMap<>();

    private Watchdog() {
    }

    public synchronized void arm(Context context, long delayMillis, String tag) {
        Runnable earlier = timers.remove(tag);
        if (earlier != null) {
            handler.removeCallbacks(earlier);
        }
        Runnable timer = () -> {
            synchronized (this) {
                timers.remove(tag);
            }
            AppLog.log(5, "Watchdog", tag + " still running after " + delayMillis / 60000 + " min", null);
        };
        timers.put(tag, timer);
        handler.postDelayed(timer, delayMillis);
    }
}
