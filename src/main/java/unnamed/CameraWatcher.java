/*
 * Keeps the system CameraManager it is given, set once at construction.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraWatcher {
    public final CameraManager cameraManager;

    public CameraWatcher(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
