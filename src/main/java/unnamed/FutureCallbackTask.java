/*
 * Waits on its future when run, then passes the value to onSuccess or the failure to onFailure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Hands a finished future's value, or its failure, to the callback. */
public final class FutureCallbackTask implements Runnable {
    public final int kind;
    public final Future future;
    public final KeyFrameCallback callback;

    public FutureCallbackTask(int kind, Future future, KeyFrameCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // get blocks the running thread until the future is done.
            callback.onSuccess(future.get());
        } catch (ExecutionException e) {
            // Unwraps the failure so the callback sees the exception the task threw, not the
            // ExecutionException wrapper.
            callback.onFailure(e.getCause());
        } catch (InterruptedException e) {
            callback.onFailure(e);
        }
    }
}
