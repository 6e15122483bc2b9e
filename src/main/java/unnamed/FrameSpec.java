package unnamed;

/** What the camera's frames offer; yuvCapable when they can be read as YUV. */
public final class FrameSpec {
    public final boolean yuvCapable;

    public FrameSpec(boolean yuvCapable) {
        this.yuvCapable = yuvCapable;
    }
}
