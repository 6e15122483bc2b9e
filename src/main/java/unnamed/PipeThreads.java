package unnamed;

/** The threads of the camera pipe: all its work goes to scope; flags say which threads it may make of its own. */
public final class PipeThreads {
    public final ExecutorScope scope;
    public final int flags;

    public PipeThreads(ExecutorScope scope, int flags) {
        this.scope = scope;
        this.flags = flags;
    }
}
