package unnamed;

/** A request's metadata; a has none. */
public final class RequestMetadata {
    public static final RequestMetadata a = new RequestMetadata();
}
