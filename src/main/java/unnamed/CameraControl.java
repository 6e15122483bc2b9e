package unnamed;

/** The camera's side of the app: the "weft/camera" channel it reports on. */
public final class CameraControl {
    public static final CameraControl INSTANCE = new CameraControl();
    public static ChannelBridge channel;

    private CameraControl() {
    }
}
