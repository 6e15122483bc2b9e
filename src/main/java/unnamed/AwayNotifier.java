package unnamed;

/** The channel on which the engine is told that the user went away. */
public final class AwayNotifier {
    public static ChannelBridge channel;

    private AwayNotifier() {
    }
}
