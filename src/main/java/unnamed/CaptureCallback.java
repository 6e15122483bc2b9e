package unnamed;

/** Told about a camera's capture requests; each method does nothing unless overridden. */
public interface CaptureCallback {
    default void handleRequest(CaptureRequest2 request) {
    }

    default void onCaptureStarted(CameraDevice2 request, long frameNumber, CaptureResultInfo info) {
    }

    default void onCaptureCancelled(CaptureRequest2 request) {
    }

    default void onCaptureFailed(CameraDevice2 request, long frameNumber, CaptureFailure2 failure) {
    }

    /** A frame's result, carrying its auto-exposure state. */
    default void onAeStateResult(CameraDevice2 request, long frameNumber, CaptureResultInfo info) {
    }

    /** The first of two deferred notifications that DeferredCall hands on. */
    default void notifyPrimary(CameraDevice2 device, long timestamp, CaptureResultInfo info) {
    }

    default void notifySecondary(CameraDevice2 device, long timestamp, CaptureResultInfo info) {
    }
}
