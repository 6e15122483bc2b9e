package unnamed;

/**
 * The "weft/update" channel and the state of the app's own update: whether the engine checked for
 * one, whether one is being installed, and the downloaded package that waits to be installed.
 * Either of the last two keeps the process alive.
 */
public final class UpdateBridge {
    public static ChannelBridge channel;
    public static boolean checked;
    public static volatile boolean installing;
    public static volatile String pendingDownload;

    private UpdateBridge() {
    }
}
