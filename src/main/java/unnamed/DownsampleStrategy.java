package unnamed;

public final class DownsampleStrategy extends DownsampleBase {

    @Override
    public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        float scale;
        // Quality mode takes the exact smaller of the two ratios. Memory mode rounds down to a
        // power-of-two reduction.
        if (preferQuality) {
            scale = Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        } else {
            // Whole-number shrink per side. For example, a width of 1000 to 300 gives 3 and a
            // height of 800 to 300 gives 2, so max is 3, highestOneBit is 2, and the scale is 0.5.
            int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            if (max != 0) {
                scale = 1.0f / Integer.highestOneBit(max);
            } else {
                scale = 1.0f;
            }
        }
        return scale;
    }

    @Override
    public final DownsampleMode getRoundingMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        DownsampleMode mode;
        if (preferQuality) {
            mode = DownsampleMode.QUALITY;
        } else {
            mode = DownsampleMode.MEMORY;
        }
        return mode;
    }
}
