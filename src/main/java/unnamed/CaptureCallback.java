package unnamed;

/** Told about a camera's capture requests; each method does nothing unless overridden. */
public interface CaptureCallback {
    default void handleRequest(CameraRequest request) {
    }

    default void onCaptureStarted(CaptureRequestInfo request, long frameNumber, CaptureResultInfo info) {
    }

    default void onCaptureCancelled(CameraRequest request) {
    }

    default void onCaptureFailed(CaptureRequestInfo request, long frameNumber, RequestFailure failure) {
    }

    /** A frame's result, carrying its auto-exposure state. */
    default void onAeStateResult(CaptureRequestInfo request, long frameNumber, CaptureResultInfo info) {
    }

    /** The first of two deferred notifications that DeferredCall hands on. */
    default void notifyPrimary(CaptureRequestInfo request, long timestamp, CaptureResultInfo info) {
    }

    default void notifySecondary(CaptureRequestInfo request, long timestamp, CaptureResultInfo info) {
    }
}
