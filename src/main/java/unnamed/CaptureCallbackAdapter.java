/*
 * Turns capture callbacks into the completion of one CameraSession: a capture start completes it
 * with null, while a cancellation or failure completes it exceptionally with a CameraException
 * carrying code 3 or 2 respectively.
 */
package unnamed;

/** CaptureCallback adapter for session */
public final class CaptureCallbackAdapter implements CaptureCallback {
  public final CameraSession mSession;

  public CaptureCallbackAdapter(CameraSession session) {
    mSession = session;
  }

  @Override
  public void onCaptureStarted(CaptureRequestInfo request, long frameNumber, CaptureResultInfo info) {
    mSession.complete(null);
  }

  @Override
  public void onCaptureCancelled(CameraRequest request) {
    mSession.completeExceptionally(
        new CameraException(
            "Capture request is cancelled because camera is"
                + " closed",
            3,
            null));
  }

  @Override
  public void onCaptureFailed(CaptureRequestInfo request, long frameNumber, RequestFailure failure) {
    // The failure reason appears only in the message text.
    mSession.completeExceptionally(
        new CameraException(
            "Capture request failed with reason " + failure.getReason(),
            2,
            null));
  }
}
