package unnamed;

/** The "weft/push" channel, and how many pushes reached the current engine. */
public final class PushBridge {
    public static ChannelBridge channel;
    public static int count;

    private PushBridge() {
    }
}
