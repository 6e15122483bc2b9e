package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

/**
 * One object with several uses, picked by kind:
 * 0 runs each task at once on the calling thread;
 * 6 runs each task on the shared background threads;
 * 27 is a slot holding at most one request that waits for an activity result (pending), with
 * onCancel for answering a request that is dropped;
 * 1 is a regex match (matcher over input), whose group values are made on first use (value).
 */
public final class TaskExecutor implements Executor {
    private static final AtomicInteger threadCount = new AtomicInteger();
    private static final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Weft background " + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    public final int kind;
    public final Object onCancel;
    public final Matcher matcher;
    public final String input;
    public Object pending;
    public Object value;

    public TaskExecutor(int kind) {
        this(kind, null);
    }

    public TaskExecutor(int kind, Object onCancel) {
        this.kind = kind;
        this.onCancel = onCancel;
        this.matcher = null;
        this.input = null;
    }

    public TaskExecutor(Matcher matcher, String input) {
        this.kind = 1;
        this.onCancel = null;
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public final void execute(Runnable task) {
        task.getClass();
        switch (kind) {
            case 0:
                task.run();
                return;
            case 6:
                background.execute(task);
                return;
            default:
                throw new UnsupportedOperationException("TaskExecutor kind " + kind + " runs no tasks");
        }
    }
}
