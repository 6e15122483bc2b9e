package unnamed;

/**
 * A request to load one source (a path or URL) in the background through SharedLoader.
 */
public final class SourceLookup {
    public final String source;

    public SourceLookup(String source) {
        this.source = source;
    }
}
