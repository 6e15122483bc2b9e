/*
 * Mutable holder for a request's options, token count, event details and config.
 */
package unnamed;

public final class ModelRequestBuilder {
    public RequestOptions requestOptions;
    public int tokenCount;
    public EventDetails event;
    public RequestConfig requestConfig;

    public ModelRequestBuilder(int fieldCount, boolean frozen) {
    }
}
