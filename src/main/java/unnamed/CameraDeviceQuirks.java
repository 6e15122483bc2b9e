/*
 * Collects this device's camera quirks into a new map on each call, keyed by quirk class.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.HashMap;
import java.util.Map;

/** The camera quirks of this device, by quirk class. */
public final class CameraDeviceQuirks {
    private CameraDeviceQuirks() {
    }

    public static Map<Class, Object> all() {
        HashMap<Class, Object> quirks = new HashMap<>();
        // A quirk is added only when its load() reports true, so the map may be empty.
        if (PreviewPixelHDRnetQuirk.load()) {
            quirks.put(PreviewPixelHDRnetQuirk.class, new PreviewPixelHDRnetQuirk());
        }
        return quirks;
    }
}
