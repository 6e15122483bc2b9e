package unnamed;

/** Audio encoder settings: a the profile and b the bit rate, 0 or -1 for the codec's default. */
public final class uc {
    public final int a;
    public final int b;

    public uc(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public uc(int bitRate) {
        this(-1, bitRate);
    }
}
