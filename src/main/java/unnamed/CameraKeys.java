package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;

/** The registered key tables, read once on first use. */
public final class CameraKeys {
    public static final String tag = "CameraKeys";
    public static final LazyValue byKey =
            new LazyValue(() -> Collections.unmodifiableMap(new LinkedHashMap(CameraRegistry.entries)));

    private CameraKeys() {
    }
}
