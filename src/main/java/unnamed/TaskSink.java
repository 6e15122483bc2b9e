package unnamed;

/** Takes tasks to run later. */
public interface TaskSink {
    void enqueue(QueuedTask task);
}
