package unnamed;

import java.util.concurrent.Executor;

/** A finished task: its result, or the exception it failed with. */
public final class ResultTask extends AsyncResult {
    public final Object result;
    public final Exception exception;

    public ResultTask(Object result, Exception exception) {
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
    public ResultTask continueWith(Executor executor, TaskContinuation then) {
        ResultTask[] next = new ResultTask[1];
        executor.execute(() -> {
            try {
                next[0] = new ResultTask(then.then(this), null);
            } catch (Exception e) {
                next[0] = new ResultTask(null, e);
            }
        });
        return next[0];
    }
}
