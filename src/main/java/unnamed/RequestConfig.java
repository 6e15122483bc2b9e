/*
 * Wraps one RequestMessage whose boolean and object fields act as a request's config flags.
 */
package unnamed;

public final class RequestConfig {
    public final RequestMessage flags;

    public RequestConfig(RequestMessage flags) {
        this.flags = flags;
    }
}
