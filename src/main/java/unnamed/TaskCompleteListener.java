package unnamed;

/** Told when a task has finished, whether it succeeded or not. */
public interface TaskCompleteListener {
    void onComplete(AsyncResult task);
}
