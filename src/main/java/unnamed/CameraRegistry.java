package unnamed;

import java.util.LinkedHashMap;

/** The key tables that camera features register, by CameraKey. */
public final class CameraRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap();

    private CameraRegistry() {
    }
}
