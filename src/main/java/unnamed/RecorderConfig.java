package unnamed;

import java.util.LinkedHashMap;

/** A recorder's settings: the three basic ones and any others by name. */
public final class RecorderConfig {
    public final int sampleRate;
    public final int numChannels;
    public final int bitRate;
    public final LinkedHashMap extras;

    public RecorderConfig(int sampleRate, int numChannels, int bitRate, LinkedHashMap extras) {
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.bitRate = bitRate;
        this.extras = extras;
    }
}
