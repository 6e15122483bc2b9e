package unnamed;

public final class DownsampleStrategy extends DownsampleBase {

    @Override
    public final float getScaleFactor(int i, int i2, int i3, int i4) {
        float min;
        // Quality mode takes the exact smaller of the two ratios. Memory mode rounds down to a
        // power-of-two reduction.
        if (preferQuality) {
            min = Math.min((float) i3 / i, (float) i4 / i2);
        } else {
            // Whole-number shrink per side. For example, i=1000, i3=300 gives 3 and i2=800, i4=300
            // gives 2, so max is 3, highestOneBit is 2, and the scale is 0.5.
            int max = Math.max(i2 / i4, i / i3);
            if (max != 0) {
                min = 1.0f / Integer.highestOneBit(max);
            } else {
                min = 1.0f;
            }
        }
        return min;
    }

    @Override
    public final DownsampleMode getRoundingMode(int i, int i2, int i3, int i4) {
        DownsampleMode memory;
        if (preferQuality) {
            memory = DownsampleMode.QUALITY;
        } else {
            memory = DownsampleMode.MEMORY;
        }
        return memory;
    }
}
