package unnamed;

/** Names one request: id, and the attempt of it. */
public final class RequestKey {
    public final String id;
    public final int attempt;

    public RequestKey(String id, int attempt) {
        this.id = id;
        this.attempt = attempt;
    }
}
