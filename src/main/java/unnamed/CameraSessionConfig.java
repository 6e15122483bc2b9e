/*
 * Bundles the surfaces, callback lists, capture settings and input setup for one session;
 * defaultConfig gives a starting point with nothing set.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

/** Everything a camera capture session is opened with. */
public final class CameraSessionConfig {
    /**
     * The lists are kept exactly as passed in, with no copy, so a caller's later changes to them
     * show through this config.
     */
    public final List surfaces;
    public final List deviceStateCallbacks;
    public final List sessionStateCallbacks;
    public final List captureCallbacks;
    public final CaptureSettings captureConfig;
    public final InputConfiguration inputConfig;
    public final int sessionType;
    public final CameraSurface inputSurface;
    public final int usageFlags;

    public CameraSessionConfig(List surfaces, List deviceStateCallbacks, List sessionStateCallbacks, List captureCallbacks,
            CaptureSettings captureConfig, InputConfiguration inputConfig, int sessionType, CameraSurface inputSurface,
            int usageFlags) {
        this.surfaces = surfaces;
        this.deviceStateCallbacks = deviceStateCallbacks;
        this.sessionStateCallbacks = sessionStateCallbacks;
        this.captureCallbacks = captureCallbacks;
        this.captureConfig = captureConfig;
        this.inputConfig = inputConfig;
        this.sessionType = sessionType;
        this.inputSurface = inputSurface;
        this.usageFlags = usageFlags;
    }

    /** No surfaces, callbacks or options; no template chosen. */
    public static CameraSessionConfig defaultConfig() {
        // This one empty list backs all four list fields.
        ArrayList none = new ArrayList();
        // The capture settings come from a fresh builder with nothing set; the input configuration
        // and input surface are null, and the session type and usage flags are zero.
        return new CameraSessionConfig(none, none, none, none, new CaptureSettingsBuilder().build(), null, 0, null, 0);
    }
}
