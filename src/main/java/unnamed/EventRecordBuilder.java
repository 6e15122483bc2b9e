/*
 * The fields are filled in one by one and then checked together when build is called.
 */
package unnamed;

import java.util.Map;

/** Builds an event record; productId is left null here. */
public final class EventRecordBuilder {
    public String source;
    public Integer productId;
    public Integer code;
    public EncodedPayload payload;
    public long uptimeMillis;
    public long wallMillis;
    public Map<String, String> metadata;

    public EventRecord build() {
        // Source, payload and metadata are required; code may stay null, and the two times default
        // to 0.
        if (source == null || payload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties: transportName, encodedPayload or autoMetadata");
        }
        return new EventRecord(source, code, payload, uptimeMillis, wallMillis, metadata);
    }
}
