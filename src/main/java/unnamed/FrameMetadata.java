package unnamed;

/** What the camera reports about a frame. */
public interface FrameMetadata {
}
