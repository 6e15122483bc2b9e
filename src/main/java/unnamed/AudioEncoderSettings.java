package unnamed;

/** Audio encoder settings: a the profile and b the bit rate, 0 or -1 for the codec's default. */
public final class AudioEncoderSettings {
    public final int a;
    public final int b;

    public AudioEncoderSettings(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public AudioEncoderSettings(int bitRate) {
        this(-1, bitRate);
    }
}
