package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * Tells the controller once auto-exposure has settled (converged, locked or flash required) at the
 * target exposure compensation. Without an AE state, a matching compensation is enough.
 */
public final class ExposureAeListener implements CaptureCallback {

    public final int targetExposure;
    public final CameraSession controller;

    public ExposureAeListener(int targetExposure, CameraSession controller) {
        this.targetExposure = targetExposure;
        this.controller = controller;
    }

    @Override
    public final void onAeStateResult(
            CaptureRequestInfo device,
            long frameNumber,
            CaptureResultInfo info) {
        ResultMetadata metadata = info.metadata;
        Integer aeState = metadata.captureResult.get(CaptureResult.CONTROL_AE_STATE);
        Integer currentExposure = metadata.captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);

        if (aeState != null && currentExposure != null) {
            // Inactive, searching and precapture results are ignored.
            if (aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                    || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED
                    || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                // currentExposure is unboxed here, so values compare numerically, not by
                // reference.
                if (currentExposure == targetExposure) {
                    // Called for every matching result, not only the first.
                    controller.onTargetReached(targetExposure);
                }
            }
        } else if (currentExposure != null && currentExposure == targetExposure) {
            controller.onTargetReached(targetExposure);
        }
    }
}
