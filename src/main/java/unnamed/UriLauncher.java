package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import net.ralvelor.weft.MainActivity;

/**
 * Document pickers for backups (weft/backup): the one pick that waits for its result, as a
 * ValuePair of the result callback and its argument. The result comes back under request codes 4230
 * (a folder), 4231 (a document to keep) and 4232 (a document used once).
 */
public final class UriLauncher {
    public static ChannelBridge channel;
    public static boolean busy;
    public static final TaskExecutor pending = new TaskExecutor(27);

    private UriLauncher() {
    }

    /**
     * Has start open a picker (or another screen) from the running activity and returns what
     * start returns; with no activity shown nothing can open.
     */
    public static Object launch(Context context, Uri uri, SingleArgFunction start) {
        Activity activity = MainActivity.currentActivity;
        if (activity == null) {
            throw new IllegalStateException("no screen to open " + uri + " from");
        }
        return start.invoke(activity);
    }
}
