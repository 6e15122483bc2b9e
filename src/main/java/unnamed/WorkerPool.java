/*
 * submit returns an ObservableFuture at once and runs the job on the given executor. A thrown
 * error fails that future, and a plain value completes it. A ListenableFuture result is chained,
 * so the returned future takes on that inner future's value, failure cause or cancellation once it
 * finishes.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Runs jobs on the executor given with each. A job that answers with a future completes the
 * returned future when that one is done.
 */
public final class WorkerPool {
    public final ObservableFuture submit(AsyncCall job, Executor executor) {
        ObservableFuture result = new ObservableFuture();
        executor.execute(() -> {
            Object value;
            try {
                value = job.call();
            } catch (Throwable e) {
                result.setException(e);
                return;
            }
            if (!(value instanceof ListenableFuture)) {
                result.set(value);
                return;
            }
            ListenableFuture inner = (ListenableFuture) value;
            // The listener runs inline on whichever thread completes inner, and getDone does not
            // block because inner is already done by then.
            inner.addListener(() -> {
                try {
                    result.set(Futures.getDone(inner));
                } catch (ExecutionException e) {
                    // The cause is unwrapped so that callers see the job's own exception rather
                    // than the ExecutionException around it.
                    result.setException(e.getCause());
                } catch (CancellationException e) {
                    result.cancel(false);
                }
            }, InlineExecutor.INSTANCE);
        });
        return result;
    }
}
