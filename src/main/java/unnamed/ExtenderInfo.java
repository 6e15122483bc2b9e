package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** The vendor library's answer for one extension mode. */
public interface ExtenderInfo {
    boolean isExtensionAvailable(String cameraId, CameraCharacteristics characteristics);
}
