package unnamed;

/**
 * A WebView feature whose support is asked for before use.
 */
public final class FeatureFlags {
    public static final FeatureFlags userAgentMetadata = new FeatureFlags("USER_AGENT_METADATA");

    public final String name;

    public FeatureFlags(String name) {
        this.name = name;
    }

    public final boolean isSupported() {
        return WebFeatures.isFeatureSupported(name);
    }
}
