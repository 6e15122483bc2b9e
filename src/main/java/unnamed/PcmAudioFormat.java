package unnamed;

/** An audio format: sample rate, channel count and encoding (2 for 16-bit PCM, 4 for float); -1 where unknown. */
public final class PcmAudioFormat {
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public PcmAudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
