package unnamed;

/** A prompt request held by a suspended call until it resumes. */
public final class PendingRequest {
    public final Object request;

    public PendingRequest(Object request) {
        this.request = request;
    }
}
