package unnamed;

import android.webkit.WebSettings;

/**
 * A WebView's settings, with the settings only the WebView package's extension interface offers.
 */
public final class UserAgentSettings {
    public final WebSettings settings;

    public UserAgentSettings(WebSettings settings) {
        this.settings = settings;
    }

    /**
     * Needs the extension interface, which this WebView does not expose (see WebFeatures).
     */
    public final void setUserAgentMetadata(UserAgentInfo metadata) {
        if (!FeatureFlags.userAgentMetadata.isSupported()) {
            Throwers.throwUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
        }
        throw new UnsupportedOperationException("no WebView extension interface for user-agent metadata");
    }
}
