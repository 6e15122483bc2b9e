package unnamed;

/** The "weft/car" channel, and the media helper that speaks to the car. */
public final class CarBridge {
    public static ChannelBridge channel;
    public static MediaHelper state;

    private CarBridge() {
    }
}
