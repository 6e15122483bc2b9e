/*
 * Holds the default camera target resolution, 640 by 480.
 */
package unnamed;

import android.util.Size;

public abstract class CameraDefaults {
    public static final Size DEFAULT_TARGET_RESOLUTION = new Size(640, 480);
}
