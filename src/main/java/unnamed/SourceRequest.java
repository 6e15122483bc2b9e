package unnamed;

/**
 * A request to load one source (a path or URL) in the background through SharedLoader.
 */
public final class SourceRequest {
    public final String source;

    public SourceRequest(String source) {
        this.source = source;
    }
}
