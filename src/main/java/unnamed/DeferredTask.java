/*
 * Runs a Callable and hands its outcome to queued listeners under the task's lock; the first run
 * to finish wins, and any later run's outcome is dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Work whose outcome arrives later. Running it computes the outcome once; listeners added before
 * or after that are each called on their own executor, success listeners with the value and
 * failure listeners with the exception.
 */
public final class DeferredTask implements Runnable {
    private final Callable<?> work;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object value;
    private Exception failure;

    public DeferredTask(Callable<?> work) {
        this.work = work;
    }

    @Override
    public final void run() {
        Object result = null;
        Exception error = null;
        try {
            // A thrown exception is kept as the failure; a null result with no exception still
            // counts as success.
            result = work.call();
        } catch (Exception e) {
            error = e;
        }
        List<Runnable> toRun;
        synchronized (this) {
            // A second run still calls the work, but its outcome is discarded here.
            if (complete) {
                return;
            }
            complete = true;
            value = result;
            failure = error;
            // Listeners are copied and run after the lock is released; one added meanwhile sees
            // complete and runs at once.
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    public final DeferredTask addSuccessListener(Executor executor, SuccessListenerAdapter listener) {
        whenComplete(() -> {
            // This runs only after completion, so value and failure are set; exactly one of the
            // two listener kinds fires.
            if (failure == null) {
                executor.execute(() -> listener.onSuccess(value));
            }
        });
        return this;
    }

    public final DeferredTask addFailureListener(Executor executor, FailureListener listener) {
        whenComplete(() -> {
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
        return this;
    }

    private void whenComplete(Runnable listener) {
        synchronized (this) {
            // Before completion the listener waits in the list; after it, the listener runs on the
            // calling thread.
            if (!complete) {
                waiting.add(listener);
                return;
            }
        }
        listener.run();
    }
}
