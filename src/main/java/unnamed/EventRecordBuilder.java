package unnamed;

import java.util.Map;

/** Builds an event record (EventRecord); d is the product id, left null here. */
public final class EventRecordBuilder {
    public String a;
    public Integer d;
    public Integer e;
    public EncodedPayload f;
    public long g;
    public long h;
    public Map<String, String> i;

    public EventRecord b() {
        if (a == null || f == null || i == null) {
            throw new IllegalStateException("Missing required properties: transportName, encodedPayload or autoMetadata");
        }
        return new EventRecord(a, e, f, g, h, i);
    }
}
