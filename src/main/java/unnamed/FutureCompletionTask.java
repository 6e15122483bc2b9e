/*
 * Reads a finished future without blocking and routes the result to a Guava FutureCallback.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs as a done future's listener (kind 0) and hands its value, or its failure, to callback.
 */
public final class FutureCompletionTask implements Runnable {
    public final int kind;
    public final Future future;
    public final FutureCallback callback;

    public FutureCompletionTask(int kind, Future future, FutureCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object value;
        try {
            // getDone throws IllegalStateException when the future is not done yet, and
            // CancellationException when it was cancelled; both land in the RuntimeException
            // branch.
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        // Called outside the try, so an exception from onSuccess propagates rather than reaching
        // onFailure.
        callback.onSuccess(value);
    }
}
