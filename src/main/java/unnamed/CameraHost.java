package unnamed;

/** The camera control that the camera's host uses. */
public final class CameraHost {
    public static CameraControl control;

    private CameraHost() {
    }
}
