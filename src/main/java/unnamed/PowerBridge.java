package unnamed;

/** The "weft/power" channel, and whether the power state was reported to the current engine. */
public final class PowerBridge {
    public static ChannelBridge channel;
    public static boolean reported;

    private PowerBridge() {
    }
}
