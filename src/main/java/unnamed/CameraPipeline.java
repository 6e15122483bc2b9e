package unnamed;

/** The camera pipe: the app's one way to the device's cameras. */
public final class CameraPipeline {
    public final PipeConfig config;

    CameraPipeline(PipeConfig config) {
        this.config = config;
    }
}
