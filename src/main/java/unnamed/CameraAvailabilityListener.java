package unnamed;

import android.hardware.camera2.CameraManager;

/** Hears cameras coming and going; the owner unregisters it from the camera manager when done. */
public class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
}
