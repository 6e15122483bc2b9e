package unnamed;

/** Runs after a task has finished; its value becomes the next task's result. */
public interface TaskContinuation {
    Object then(AsyncResult task) throws Exception;
}
