package unnamed;

import java.util.Map;

/** A built event record: source, code, payload, uptime and wall time in ms, metadata. */
public final class EventRecord {
    public final String source;
    public final Integer code;
    public final EncodedPayload payload;
    public final long uptimeMillis;
    public final long wallMillis;
    public final Map<String, String> metadata;

    public EventRecord(String source, Integer code, EncodedPayload payload, long uptimeMillis, long wallMillis, Map<String, String> metadata) {
        this.source = source;
        this.code = code;
        this.payload = payload;
        this.uptimeMillis = uptimeMillis;
        this.wallMillis = wallMillis;
        this.metadata = metadata;
    }
}
