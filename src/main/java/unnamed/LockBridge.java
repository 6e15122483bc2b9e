package unnamed;

/** The "weft/lock" channel and the one SCREEN_OFF receiver that the process keeps. */
public final class LockBridge {
    public static ChannelBridge channel;
    public static ScreenReceiver screenOffReceiver;

    private LockBridge() {
    }
}
