package unnamed;

/** CaptureCallback adapter for session */
public final class CaptureCallbackAdapter implements CaptureCallback {
  public final CameraSession mSession;

  public CaptureCallbackAdapter(CameraSession session) {
    mSession = session;
  }

  @Override
  public void onCaptureStarted(CameraDevice2 session, long request, CaptureResultInfo timestamp) {
    // Any capture start completes the session successfully with null.
    mSession.complete(null);
  }

  @Override
  public void onCaptureCancelled(CaptureRequest2 request) {
    // Cancellation uses code 3 and failure uses code 2, so handlers can tell the two apart.
    mSession.completeExceptionally(
        new CameraException(
            "Capture request is cancelled because camera is"
                + " closed",
            3,
            null));
  }

  @Override
  public void onCaptureFailed(CameraDevice2 session, long request, CaptureFailure2 failure) {
    mSession.completeExceptionally(
        new CameraException(
            "Capture request failed with reason " + failure.getReason(),
            2,
            null));
  }
}
