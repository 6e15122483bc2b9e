package unnamed;

/** Where the work of the app's calls runs: its context, and whether it still takes work. */
public class CallScope {
    public final CallContext context;
    private volatile boolean cancelled;

    public CallScope(CallContext context) {
        this.context = context;
    }

    public final boolean isActive() {
        return !cancelled;
    }

    /** Work not started yet is dropped; work running goes to its end. */
    public final void cancel() {
        cancelled = true;
    }
}
