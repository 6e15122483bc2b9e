package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Background threads shared by the app's launched work, one per core, at least two. */
public final class DispatcherPool implements Executor, CallContext {
    public static final DispatcherPool DEFAULT = new DispatcherPool("weft-work", Math.max(2, Runtime.getRuntime().availableProcessors()));

    private final ThreadPoolExecutor threads;

    private DispatcherPool(String name, int size) {
        AtomicInteger count = new AtomicInteger();
        threads = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), job -> {
            Thread thread = new Thread(job, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        // Idle threads end, so the pool holds none while nothing runs.
        threads.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable job) {
        threads.execute(job);
    }
}
