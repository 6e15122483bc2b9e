package unnamed;

import java.util.LinkedHashMap;

/**
 * The key tables that camera features register, by CameraKey; an instance reaches the cameras
 * through provider.
 */
public final class CameraRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap();

    public final CameraSource provider;

    public CameraRegistry(CameraSource provider) {
        this.provider = provider;
    }
}
