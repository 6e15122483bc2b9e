package unnamed;

import java.util.concurrent.Executor;

/** A finished task: its result, or the exception it failed with. */
public final class CompletedTask extends AsyncResult {
    public final Object result;
    public final Exception exception;

    public CompletedTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** Runs then on executor, which must run it at once (DIRECT); its value, or what it threw, is the outcome. */
    public CompletedTask continueWith(Executor executor, TaskContinuation then) {
        CompletedTask[] next = new CompletedTask[1];
        executor.execute(() -> {
            try {
                next[0] = new CompletedTask(then.then(this), null);
            } catch (Exception e) {
                next[0] = new CompletedTask(null, e);
            }
        });
        return next[0];
    }
}
