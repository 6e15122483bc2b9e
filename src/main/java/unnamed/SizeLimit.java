/*
 * Holds inclusive width and height bounds; allows passes a size only when neither side is larger
 * than its bound.
 */
package unnamed;

/** The largest output a capture category takes. */
public final class SizeLimit {
    public final int maxWidth;
    public final int maxHeight;

    public SizeLimit(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean allows(int width, int height) {
        return width <= maxWidth && height <= maxHeight;
    }
}
