package unnamed;

/** A task waiting in a SerialTaskQueue. */
public interface QueuedTask {
    void run();
}
