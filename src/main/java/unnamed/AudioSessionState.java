package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * A call's audio session: its router, made once, and whether that router was started.
 */
public final class AudioSessionState {
    public final Context context;
    public final Handler handler;
    public AudioRouter router;
    public boolean started;

    public AudioSessionState(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static void attach(AudioRouter router, SessionConfig config) {
        router.config = config;
    }
}
