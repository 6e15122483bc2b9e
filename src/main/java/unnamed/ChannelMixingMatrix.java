package unnamed;

/**
 * How input channels mix into output channels: a input and b output channels, and c holding the
 * gain of input i in output o at c[i * b + o].
 */
public final class ChannelMixingMatrix {
    public final int a;
    public final int b;
    public final float[] c;

    public ChannelMixingMatrix(int a, int b, float[] c) {
        Checks.checkArgument(c.length == a * b);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
