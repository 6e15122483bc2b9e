package unnamed;

/** The "weft/location" channel, on which a live location share is told to stop. */
public final class StopChannelHolder {
    public static ChannelBridge channel;

    private StopChannelHolder() {
    }
}
