/*
 * Gives the camera2 option keys and builds a read-only options object from a use case's options.
 */
package unnamed;

/** The camera2 options among a use case's options, and their keys. */
public final class CameraRequestOptions extends ReadOnlyOptions {
    /**
     * These strings are the lookup keys, so an option stored under the old text is no longer found
     * after one of them is renamed.
     */
    public static final String TEMPLATE_TYPE = "camera2.captureRequest.templateType";
    public static final String DEVICE_STATE_CALLBACK = "camera2.cameraDevice.stateCallback";
    public static final String SESSION_STATE_CALLBACK = "camera2.cameraCaptureSession.stateCallback";
    public static final String CAPTURE_CALLBACK = "camera2.cameraCaptureSession.captureCallback";
    public static final String PHYSICAL_CAMERA_ID = "camera2.cameraCaptureSession.physicalCameraId";
    public static final String STREAM_USE_CASE = "camera2.cameraCaptureSession.streamUseCase";

    public CameraRequestOptions(OptionsConfig options) {
        // Starts from an empty insertion-ordered map, then fills it from options through putAll.
        super(new java.util.LinkedHashMap());
        putAll(options);
    }
}
