package unnamed;

/** The camera pipe's settings, the configuration they came from, and who watches its cameras. */
public final class PipeOptions {
    public final PipeSettings settings;
    public final PipeComponents parent;
    public final PipeObserver observer;

    public PipeOptions(PipeSettings settings, PipeComponents parent, PipeObserver observer) {
        this.settings = settings;
        this.parent = parent;
        this.observer = observer;
    }
}
