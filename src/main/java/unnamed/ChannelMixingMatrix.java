package unnamed;

/**
 * How input channels mix into output channels: the input and output channel counts, and
 * coefficients holding the gain of input i in output o at coefficients[i * outputChannelCount + o].
 */
public final class ChannelMixingMatrix {
    public final int inputChannelCount;
    public final int outputChannelCount;
    public final float[] coefficients;

    public ChannelMixingMatrix(int inputChannelCount, int outputChannelCount, float[] coefficients) {
        Checks.checkArgument(coefficients.length == inputChannelCount * outputChannelCount);
        this.inputChannelCount = inputChannelCount;
        this.outputChannelCount = outputChannelCount;
        this.coefficients = coefficients;
    }
}
