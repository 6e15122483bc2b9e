package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import net.ralvelor.weft.MainActivity;

/** Short messages shown over the app's screen, from any thread; with no screen shown, only logged. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text) {
        Activity activity = MainActivity.currentActivity;
        if (activity == null) {
            AppLog.log(4, "Toast", text, null);
            return;
        }
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }

    /** Throws unless called on the main thread. */
    public static void ensureThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
