package unnamed;

/** Makes the camera pipe from the app's camera configuration. */
public final class CameraPipeProvider {
    public final PipeComponents components;

    public CameraPipeProvider(PipeComponents components) {
        this.components = components;
    }
}
