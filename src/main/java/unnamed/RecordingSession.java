package unnamed;

/**
 * The parameters a recording runs with: sample rate in Hz, channel count and AudioFormat encoding.
 */
public final class RecordingSession {
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public RecordingSession(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        return sampleRate + " Hz, " + channelCount + " channels, encoding " + encoding;
    }
}
