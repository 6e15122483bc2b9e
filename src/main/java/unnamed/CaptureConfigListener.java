package unnamed;

/** Told the frame spec the camera's capture is configured with. */
public interface CaptureConfigListener {
    void applyCaptureConfig(FrameSpec spec);
}
