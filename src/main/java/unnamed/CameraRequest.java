package unnamed;

import android.hardware.camera2.CaptureRequest;

/** A capture request as the camera stack passes it to its callbacks. */
public final class CameraRequest {
    public final CaptureRequest request;

    public CameraRequest(CaptureRequest request) {
        this.request = request;
    }
}
