package unnamed;

/** The side of a task that sets its outcome. */
public class CompletionSource {
    public final ListenableTask task = new ListenableTask();

    public boolean setResult(Object result) {
        return task.finish(new CompletedTask(result, null));
    }

    public boolean setException(Exception exception) {
        return task.finish(new CompletedTask(null, exception));
    }
}
