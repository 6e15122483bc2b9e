package unnamed;

/** Told by a frame processor about its output size, errors, frames and time stamps. */
public interface InputListener {
    void onOutputSizeChanged(int width, int height);

    void onRenderError(RenderException renderException);

    void onFrameAvailable(long presentationTimeUs, boolean isLastFrame);

    void onTimestampSet(long timestampNs);
}
