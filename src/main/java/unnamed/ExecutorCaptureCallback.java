/*
 * Wraps a camera capture callback so that the camera's own thread only queues a task, and the
 * delegate's handling happens on the chosen executor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import java.util.concurrent.Executor;

/** Hands a capture's completion or failure to delegate on executor (ThreadTask kinds 2 and 3). */
public final class ExecutorCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback delegate;

    public ExecutorCaptureCallback(Executor executor, CameraCaptureSession.CaptureCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The session, request and result are captured into the task because they must still be at
        // hand when it runs.
        executor.execute(new ThreadTask(this, session, request, result, 2));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // The failure takes the result's place in the task, and kind 3 tells it apart.
        executor.execute(new ThreadTask(this, session, request, failure, 3));
    }
}
