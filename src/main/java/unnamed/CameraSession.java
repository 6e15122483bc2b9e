package unnamed;

/** An open camera's session; pipeline is set once its capture pipeline is ready. */
public class CameraSession {
    public CapturePipeline pipeline;
}
