package unnamed;

/** Names one attempt of a request; attempts of the same request share id. */
public final class RequestKey {
    public final String id;

    public RequestKey(String id) {
        this.id = id;
    }
}
