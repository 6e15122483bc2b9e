package unnamed;

/**
 * Video encoder settings: bit rate, bit-rate mode, profile, level, key-frame interval in seconds,
 * operating rate, priority, repeat-frame interval and three more codec values (-1 for default).
 */
public final class VideoEncoderSettings {
    public final int bitRate;
    public final float keyFrameSeconds;

    public VideoEncoderSettings(int bitRate, int bitRateMode, int profile, int level, float keyFrameSeconds, int operatingRate,
            int priority, long repeatFrameUs, int a, int b, int c) {
        this.bitRate = bitRate;
        this.keyFrameSeconds = keyFrameSeconds;
    }
}
