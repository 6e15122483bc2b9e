/*
 * Mutable state that a session config builder fills before it builds; the lists and settings
 * builder start empty, and the other fields start null or zero.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;

/** What a session config builder holds before build. */
public abstract class CameraConfigBuilderBase {
    public final ArrayList surfaces = new ArrayList();
    public final ArrayList deviceCallbacks = new ArrayList();
    public final ArrayList sessionCallbacks = new ArrayList();
    public final ArrayList captureCallbacks = new ArrayList();
    /**
     * Final, so the builder adds settings to this one object instead of replacing it.
     */
    public final CaptureSettingsBuilder builder = new CaptureSettingsBuilder();
    public InputConfiguration inputConfig;
    public int sessionParams;
    public CameraSurface inputSurface;
    public int usageFlags;
}
