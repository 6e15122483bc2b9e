package unnamed;

import android.hardware.camera2.CaptureResult;

/** The camera's result for one frame. */
public final class ResultMetadata {
    public final CaptureResult captureResult;

    public ResultMetadata(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
