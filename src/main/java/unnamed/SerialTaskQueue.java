/*
 * Collects tasks in a concurrent first-in, first-out queue. For each task added, it submits to the
 * executor a job built around this queue, with the draining flag as state shared with that job.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialTaskQueue implements TaskSink {
    public final ExecutorService executor;
    public final ConcurrentLinkedQueue pending;
    public final AtomicBoolean draining;

    public SerialTaskQueue(ExecutorService executor) {
        this.executor = executor;
        this.pending = new ConcurrentLinkedQueue();
        this.draining = new AtomicBoolean(false);
    }

    @Override
    public final void enqueue(QueuedTask task) {
        // The task is queued before the job is submitted, so a job reading the queue can find it.
        this.pending.add(task);
        this.executor.execute(new OneArgJob(18, this));
    }
}
