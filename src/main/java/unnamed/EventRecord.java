package unnamed;

import java.util.Map;

/** A built event record: source (a), code (e), payload (f), uptime (g) and wall time (h) in ms, metadata (i). */
public final class EventRecord {
    public final String a;
    public final Integer e;
    public final EncodedPayload f;
    public final long g;
    public final long h;
    public final Map<String, String> i;

    public EventRecord(String source, Integer code, EncodedPayload payload, long uptimeMillis, long wallMillis, Map<String, String> metadata) {
        this.a = source;
        this.e = code;
        this.f = payload;
        this.g = uptimeMillis;
        this.h = wallMillis;
        this.i = metadata;
    }
}
