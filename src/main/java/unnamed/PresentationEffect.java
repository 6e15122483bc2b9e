/*
 * Holds a checked output size and a layout code for presenting frames. The static factory is the
 * only way to build one, and it rejects sizes that are not positive.
 */
package unnamed;

/** Presents frames at a size; layout 0 scales to fit, 2 stretches to fill. */
public final class PresentationEffect {
    public final int width;
    public final int height;
    public final int layout;

    private PresentationEffect(int width, int height, int layout) {
        this.width = width;
        this.height = height;
        this.layout = layout;
    }

    /**
     * layout is not checked, so any int passes. For example, (1280, 720, 5) is accepted, while (0,
     * 720, 0) throws.
     */
    public static PresentationEffect createForWidthAndHeight(int width, int height, int layout) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("width and height must be positive");
        }
        return new PresentationEffect(width, height, layout);
    }
}
