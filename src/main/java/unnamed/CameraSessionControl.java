/*
 * Declares the camera session operations: building capture requests, submitting repeating, burst,
 * single or reprocess requests with a CaptureListener, cancelling one request by client id, and
 * closing or aborting the session.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera device and session operations.
 */
public interface CameraSessionControl extends SessionHandle {

    boolean isPreviewEnabled(PreviewTarget target);

    /**
     * The request-building methods declare CameraAccessException, so callers must handle it.
     */
    CaptureRequest.Builder createCaptureRequest(int templateType) throws CameraAccessException;

    boolean setRepeatingRequest(ArrayList requests, CaptureListener cb);

    boolean setBurstRequests(List requests, CaptureListener cb);

    boolean setSingleRequest(ArrayList requests, CaptureListener cb);

    /**
     * Unlike the other submit methods, this one also takes a ReprocessInput.
     */
    boolean startReprocessing(ReprocessInput input, ArrayList requests, CaptureListener cb);

    void close();

    boolean capture(CaptureBundle request) throws CameraAccessException;

    String getSessionId();

    /**
     * Repeating, single and reprocess submission take an ArrayList, while burst submission accepts
     * any List.
     */
    boolean createReprocessableSession(InputConfiguration inputConfig, ArrayList outputs, CaptureListener cb);

    CaptureRequest.Builder createStillRequest(TotalCaptureResult result) throws CameraAccessException;

    void cancelRequest(int clientRequestId) throws CameraAccessException;

    void abort();
}
