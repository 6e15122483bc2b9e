package unnamed;

/** One call to a Play services API: what runs on the service's side and the method's key. */
public final class TaskCall {
    public Object runner;
    public int methodKey;

    private TaskCall() {
    }

    public static TaskCall builder() {
        return new TaskCall();
    }

    public TaskCall build() {
        return this;
    }
}
