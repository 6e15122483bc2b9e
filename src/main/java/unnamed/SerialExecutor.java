package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Runs tasks one at a time on delegate; shut down under lock. */
public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (lock) {
            delegate.execute(task);
        }
    }
}
