package unnamed;

/** The parts of the app's camera configuration that the camera pipe takes; parent is the outer configuration, if any. */
public final class PipeComponents {
    public final PipeSettings settings;
    public final PipeComponents parent;

    public PipeComponents(PipeSettings settings, PipeComponents parent) {
        this.settings = settings;
        this.parent = parent;
    }
}
