package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** A destination on the back end: its endpoint (a) and API key (b, may be null). */
public final class BackendDestination {
    /** The encodings this destination accepts. */
    public static final Set<PayloadEncoding> ENCODINGS = new LinkedHashSet<>(java.util.Arrays.asList(new PayloadEncoding("proto"), new PayloadEncoding("json")));
    public final String a;
    public final String b;

    public BackendDestination(String endpoint, String apiKey) {
        this.a = endpoint;
        this.b = apiKey;
    }
}
