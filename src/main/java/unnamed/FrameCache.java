package unnamed;

/**
 * One prepared background frame of width by height at rotation. For a blend frame first is the
 * full-size mask and second to fourth the Y, U and V background planes; for the cached picture
 * first to third are its Y, U and V planes and fourth its path.
 */
public final class FrameCache {
    public int width;
    public int height;
    public int rotation;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public FrameCache() {
    }

    public FrameCache(String imagePath, int width, int height, int rotation, byte[] luma, byte[] chromaU, byte[] chromaV) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.first = luma;
        this.second = chromaU;
        this.third = chromaV;
        this.fourth = imagePath;
    }
}
