package unnamed;

/**
 * A request to load one source (a path or URL) in the background through SharedLoader.
 */
public final class SourceCall {
    public final String source;

    public SourceCall(String source) {
        this.source = source;
    }
}
