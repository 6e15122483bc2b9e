package unnamed;

/**
 * A frame extractor's settings. Kind 8: payload is the SeekPreference it uses.
 */
public final class ExtractorConfig {
    public final int kind;
    public final Object payload;

    public ExtractorConfig(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
