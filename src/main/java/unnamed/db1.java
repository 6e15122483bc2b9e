package unnamed;

/** Changes the frame rate to fps. */
public final class db1 {
    public final float fps;

    public db1(float fps) {
        if (fps <= 0) {
            throw new IllegalArgumentException("frame rate must be positive");
        }
        this.fps = fps;
    }
}
