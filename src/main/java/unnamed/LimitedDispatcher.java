package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs jobs on another executor, at most parallelism of them at once, starting them in the order
 * given. With a parallelism of 1 the jobs run one after the other, as on one thread.
 */
public final class LimitedDispatcher implements Executor, CallContext {
    private final Executor pool;
    private final int parallelism;
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(Executor pool, int parallelism) {
        if (parallelism < 1) throw new IllegalArgumentException("parallelism " + parallelism);
        this.pool = pool;
        this.parallelism = parallelism;
    }

    @Override
    public void execute(Runnable job) {
        synchronized (waiting) {
            waiting.addLast(job);
            if (running >= parallelism) return;
            running++;
        }
        pool.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (waiting) {
                next = waiting.pollFirst();
                if (next == null) {
                    running--;
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                AppLog.log(Log.ERROR, "Dispatcher", "a job failed", e);
            }
        }
    }
}
