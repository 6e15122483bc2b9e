package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the threads of the app's named executors: daemon threads named after their work. */
public final class ExecutorSupport {
    public static final ExecutorSupport INSTANCE = new ExecutorSupport();

    private final AtomicInteger count = new AtomicInteger();

    private ExecutorSupport() {
    }

    public ThreadFactory threadFactory(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name + " " + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
