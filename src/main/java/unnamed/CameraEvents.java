package unnamed;

/** Where camera events go: the "weft/camera" channel, and a callback run when the camera closes. */
public final class CameraEvents {
    public static ChannelBridge channel;
    public static Function0 callback;

    private CameraEvents() {
    }
}
