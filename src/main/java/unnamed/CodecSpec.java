package unnamed;

/** The frame size a codec must handle. */
public final class CodecSpec {
    public final int width;
    public final int height;

    public CodecSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
