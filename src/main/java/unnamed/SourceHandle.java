package unnamed;

/** A media source, as a factory hands it on. */
public interface SourceHandle {
}
