package unnamed;

/**
 * A request to load one source (a path or URL) in the background through SharedLoader.
 */
public final class SourceFetch {
    public final String source;

    public SourceFetch(String source) {
        this.source = source;
    }
}
