package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs each job on the thread of a handler: the main thread, a sound thread or a player's own
 * thread.
 */
public final class SoundExecutor implements Executor {
    // Kind 1 feeds a future's listeners: a job the handler refuses (its looper has quit) is
    // rejected, so the future fails instead of waiting for ever. Other kinds drop it, as any
    // message posted to a quit looper is dropped.
    public final Handler handler;
    public final int kind;

    public SoundExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable job) {
        if (!handler.post(job) && kind == 1) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
