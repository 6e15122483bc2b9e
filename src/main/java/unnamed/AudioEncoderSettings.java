package unnamed;

/** Audio encoder settings: the profile and the bit rate, 0 or -1 for the codec's default. */
public final class AudioEncoderSettings {
    public final int profile;
    public final int bitrate;

    public AudioEncoderSettings(int profile, int bitrate) {
        this.profile = profile;
        this.bitrate = bitrate;
    }

    public AudioEncoderSettings(int bitRate) {
        this(-1, bitRate);
    }
}
