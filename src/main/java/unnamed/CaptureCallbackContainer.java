package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** A camera2 capture callback carried among a session's callbacks; equal when the callback is. */
public final class CaptureCallbackContainer {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackContainer(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaptureCallbackContainer && ((CaptureCallbackContainer) other).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }
}
