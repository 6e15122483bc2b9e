package unnamed;

/**
 * A request to load one source (a path or URL) in the background through SharedLoader.
 */
public final class SourceQuery {
    public final String source;

    public SourceQuery(String source) {
        this.source = source;
    }
}
