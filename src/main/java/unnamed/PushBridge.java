package unnamed;

/** The "weft/push" channel, and how many pushes reached the current engine. */
public final class PushBridge {
    public static ChannelBridge channel;
    public static int count;
    /** Names of pushes that came while no engine had the channel. */
    public static final java.util.List<String> pending = new java.util.ArrayList<>();

    private PushBridge() {
    }
}
