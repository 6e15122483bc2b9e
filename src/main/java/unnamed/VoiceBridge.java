package unnamed;

/** The "weft/voice" channel, and whether speech is being listened to, which keeps the process. */
public final class VoiceBridge {
    public static ChannelBridge channel;
    public static volatile boolean listening;

    private VoiceBridge() {
    }
}
