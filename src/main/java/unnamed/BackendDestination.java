package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** A destination on the back end: its endpoint and API key (may be null). */
public final class BackendDestination {
    /** The encodings this destination accepts. */
    public static final Set<PayloadEncoding> ENCODINGS = new LinkedHashSet<>(java.util.Arrays.asList(new PayloadEncoding("proto"), new PayloadEncoding("json")));
    public final String endpoint;
    public final String apiKey;

    public BackendDestination(String endpoint, String apiKey) {
        this.endpoint = endpoint;
        this.apiKey = apiKey;
    }
}
