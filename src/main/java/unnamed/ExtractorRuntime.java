package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * What all frame extractors share: one thread for their work (handler), the pool that runs their
 * jobs there, and the number of extractors in use (users).
 */
public final class ExtractorRuntime {
    private static ExtractorRuntime shared;

    public final AtomicInteger users = new AtomicInteger();
    public final WorkerPool workerPool = new WorkerPool();
    public final Handler handler;
    /** The player that decodes frames; made, and used only, on handler's thread. */
    public PlayerImpl player;
    public PlaybackState state = PlaybackState.IDLE;
    public long lastPositionMs = -9223372036854775807L;

    private ExtractorRuntime() {
        HandlerThread thread = new HandlerThread("Frame extractor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized ExtractorRuntime shared() {
        if (shared == null) {
            shared = new ExtractorRuntime();
        }
        return shared;
    }
}
