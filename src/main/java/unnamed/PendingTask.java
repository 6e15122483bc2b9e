package unnamed;

import java.util.concurrent.Executor;

/** The outcome of a call to a service: here one already known, a value or a failure. */
public final class PendingTask {
    public final Object result;
    public final Exception failure;

    private PendingTask(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static PendingTask failed(Exception failure) {
        return new PendingTask(null, failure);
    }

    public static PendingTask succeeded(Object result) {
        return new PendingTask(result, null);
    }

    /** Hands this task to listener on executor. */
    public PendingTask addCallback(Executor executor, TaskListener listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    /** Hands this task's value to listener on executor; a failure reaches it as a failure. */
    public PendingTask addResultCallback(Executor executor, ProxyRetentionListener listener) {
        executor.execute(() -> listener.onResult(this));
        return this;
    }
}
