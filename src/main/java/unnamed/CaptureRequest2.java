package unnamed;

import android.hardware.camera2.CaptureRequest;

/** A capture request as the camera stack passes it to its callbacks. */
public final class CaptureRequest2 {
    public final CaptureRequest request;

    public CaptureRequest2(CaptureRequest request) {
        this.request = request;
    }
}
