package unnamed;

import java.util.Map;

/** The headers of one request. */
public final class RequestHeaders {
    public final Map<String, String> headers;

    public RequestHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
