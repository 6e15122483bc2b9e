package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's camera2 id and the characteristics the device reports for it. */
public final class Camera2Details {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public Camera2Details(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
