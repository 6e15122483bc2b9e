package unnamed;

/** Makes image readers: size, pixel format (1 is RGBA_8888) and how many images they hold. */
public final class ImageReaderSpec {
    public final int width;
    public final int height;
    public final int format;
    public final int maxImages;

    private ImageReaderSpec(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    public static ImageReaderSpec create(int width, int height, int format, int maxImages) {
        return new ImageReaderSpec(width, height, format, maxImages);
    }
}
