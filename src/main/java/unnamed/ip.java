package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** A destination on the back end: its endpoint (a) and API key (b, may be null). */
public final class ip {
    /** The encodings this destination accepts. */
    public static final Set<zv0> d = new LinkedHashSet<>(java.util.Arrays.asList(new zv0("proto"), new zv0("json")));
    public final String a;
    public final String b;

    public ip(String endpoint, String apiKey) {
        this.a = endpoint;
        this.b = apiKey;
    }
}
