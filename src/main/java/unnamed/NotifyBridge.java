package unnamed;

/** The "weft/notify" channel and the one SCREEN_ON receiver that the process keeps. */
public final class NotifyBridge {
    public static ChannelBridge channel;
    public static ScreenReceiver screenOnReceiver;

    private NotifyBridge() {
    }
}
