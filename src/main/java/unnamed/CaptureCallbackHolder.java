package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** The camera2 callback of a capture sequence. */
public final class CaptureCallbackHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
