package unnamed;

/** A task's outcome, as listeners and continuations get it. */
public abstract class AsyncResult {
    public abstract boolean isSuccessful();

    public abstract Object getResult();
}
