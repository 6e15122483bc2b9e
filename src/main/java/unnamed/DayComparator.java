package unnamed;

import android.webkit.WebSettings;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null-safe equality and the failure of a late-initialised property read before it was set.
 */
public final class DayComparator {
    private DayComparator() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * The settings of a WebView, with those offered only through the WebView package.
     */
    public static UserAgentSettings of(WebSettings settings) {
        return new UserAgentSettings(settings);
    }
}
