package unnamed;

/** Reaches the camera2 side of a camera. */
public final class Camera2Bridge {
    private Camera2Bridge() {
    }

    public static Camera2Details from(CameraHandle camera) {
        return camera.camera2Details();
    }
}
