package unnamed;

/** A request's metadata; EMPTY has none. */
public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
