package unnamed;

/** Work for a bound service; source gets its outcome. */
public abstract class ServiceTask {
    public final TaskSource source;

    public ServiceTask(TaskSource source) {
        this.source = source;
    }

    public abstract void connect();
}
