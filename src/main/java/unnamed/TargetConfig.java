package unnamed;

/** Option keys that name a use case. */
public final class TargetConfig {
    public static final String TARGET_NAME = "camerax.core.target.name";

    private TargetConfig() {
    }
}
