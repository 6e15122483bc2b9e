package unnamed;

/** Sets the outcome of its task. */
public final class TaskSource extends CompletionSource {
    public final ListenableTask task = new ListenableTask();

    public boolean setResult(Object result) {
        return task.finish(new CompletedTask(result, null));
    }

    public boolean setException(Exception exception) {
        return task.finish(new CompletedTask(null, exception));
    }
}
