/*
 * Wraps a map of option values so a capture's settings are read by string key; the two constants
 * are keys a caller can pass to retrieveOption.
 */
package unnamed;

import java.util.Map;

/** One capture's settings, read by key with a default for what is unset. */
public final class CaptureConfig {
    public static final String OPTION_JPEG_QUALITY = "captureconfig.jpegQuality";
    public static final String OPTION_ROTATION = "captureconfig.rotation";

    public final Options options;

    public CaptureConfig(Map<String, Object> values) {
        this.options = new Options(values);
    }

    public static final class Options {
        private final Map<String, Object> values;

        Options(Map<String, Object> values) {
            this.values = values;
        }

        public Object retrieveOption(String key, Object defaultValue) {
            // A key present with a null value returns null rather than defaultValue; only an
            // absent key gives the default.
            return values.containsKey(key) ? values.get(key) : defaultValue;
        }
    }
}
