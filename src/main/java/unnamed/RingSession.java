package unnamed;

import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The media session that takes the headset button while a call rings, and its threads. */
public final class RingSession {
    /** Plays and stops the silence that makes the session the one the button goes to. */
    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /** The button's presses arrive on the main thread, where the call state runs. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static MediaSession session;

    private RingSession() {
    }
}
