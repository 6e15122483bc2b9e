package unnamed;

import android.hardware.camera2.CaptureRequest;

/** Option keys that stand for capture request keys. */
public final class CaptureRequestOptions {
    public static final String STEM = "camera2.captureRequest.option.";

    private CaptureRequestOptions() {
    }

    public static String optionFor(CaptureRequest.Key key) {
        return STEM + key.getName();
    }
}
