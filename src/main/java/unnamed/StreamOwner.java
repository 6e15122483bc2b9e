package unnamed;

/** What a stream belongs to. */
public interface StreamOwner {
}
