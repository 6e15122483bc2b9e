package unnamed;

/**
 * A request to load one source (a path or URL) in the background through SharedLoader.
 */
public final class SourceRead {
    public final String source;

    public SourceRead(String source) {
        this.source = source;
    }
}
