package unnamed;

/**
 * One video's frame extractor (kind 0): its context, settings (an ExtractorConfig), released (an
 * AtomicBoolean set once it must not be used), the media item and the effects applied to each
 * frame. Its parts are filled in by whoever builds it.
 */
public final class FrameExtractor {
    public final int kind;
    public Object context;
    public Object settings;
    public Object released;
    public Object mediaItem;
    public Object effects;

    public FrameExtractor(int kind) {
        this.kind = kind;
    }
}
