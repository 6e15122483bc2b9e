package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs on delegate; a job that delegate refuses fails future instead of being lost. */
public final class RejectionPropagatingExecutor implements Executor {
    public final Executor delegate;
    public final TransformFuture future;

    public RejectionPropagatingExecutor(Executor delegate, TransformFuture future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable job) {
        try {
            delegate.execute(job);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
