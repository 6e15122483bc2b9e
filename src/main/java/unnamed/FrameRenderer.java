package unnamed;

/** Renders the frame whose callback a FrameCallbackPoster posts. */
public interface FrameRenderer {
}
