/*
 * Declares one method taking a presentation time and a FrameRenderer.
 */
package unnamed;

public interface FrameCallbackPoster {
    void postFrameCallback(long presentationTimeUs, FrameRenderer renderer);
}
