package unnamed;

/**
 * A request to load one source (a path or URL) in the background through SharedLoader.
 */
public final class SourceJob {
    public final String source;

    public SourceJob(String source) {
        this.source = source;
    }
}
