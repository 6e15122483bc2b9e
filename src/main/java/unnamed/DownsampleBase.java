package unnamed;

/**
 * How an image of a source width and height is scaled down to fit a requested width and height;
 * arguments are (sourceWidth, sourceHeight, requestedWidth, requestedHeight).
 */
public abstract class DownsampleBase {
    /** Exact scaling where set; power-of-two reductions, which save memory, where not. */
    public boolean preferQuality;

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract DownsampleMode getRoundingMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
