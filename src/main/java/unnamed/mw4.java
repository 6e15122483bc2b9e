package unnamed;

/** Makes image readers: size, pixel format (1 is RGBA_8888) and how many images they hold. */
public final class mw4 {
    public final int width;
    public final int height;
    public final int format;
    public final int maxImages;

    private mw4(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    public static mw4 a(int width, int height, int format, int maxImages) {
        return new mw4(width, height, format, maxImages);
    }
}
