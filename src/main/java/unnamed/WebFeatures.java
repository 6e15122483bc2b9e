package unnamed;

import android.os.Build;

import java.util.Map;

/**
 * Which optional WebView features can be used. Only features the platform's own WebView API
 * offers are known here, each from the release that added it; features that need the WebView
 * package's extension interface (user-agent metadata, the requested-with header allow list, ...)
 * are not reachable and so count as unsupported.
 */
public final class WebFeatures {
    private static final Map<String, Integer> PLATFORM_FEATURES = Map.of(
            "VISUAL_STATE_CALLBACK", 23,
            "OFF_SCREEN_PRERASTER", 23,
            "SAFE_BROWSING_ENABLE", 26,
            "DISABLED_ACTION_MODE_MENU_ITEMS", 24,
            "START_SAFE_BROWSING", 27,
            "FORCE_DARK", 29,
            "ALGORITHMIC_DARKENING", 33);

    private WebFeatures() {
    }

    public static boolean isFeatureSupported(String feature) {
        Integer since = PLATFORM_FEATURES.get(feature);
        return since != null && Build.VERSION.SDK_INT >= since;
    }
}
