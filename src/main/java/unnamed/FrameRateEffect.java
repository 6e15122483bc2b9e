package unnamed;

/** Changes the frame rate to fps. */
public final class FrameRateEffect {
    public final float fps;

    public FrameRateEffect(float fps) {
        if (fps <= 0) {
            throw new IllegalArgumentException("frame rate must be positive");
        }
        this.fps = fps;
    }
}
