/*
 * Compares byte arrays by content rather than by reference, so two payloads decoded separately can
 * still match.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** A logged event: its name and encoded bytes. Equal when both are equal. */
public final class EventPayload {
    public final String name;
    public final byte[] bytes;

    public EventPayload(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null or any other type; the names are compared with equals and the
        // arrays element by element.
        return other instanceof EventPayload && name.equals(((EventPayload) other).name)
                && Arrays.equals(bytes, ((EventPayload) other).bytes);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode matches the content-based equals, so equal payloads land in the same
        // hash bucket.
        return Objects.hash(name, Arrays.hashCode(bytes));
    }

    @Override
    public String toString() {
        return "EventPayload(" + name + ", " + bytes.length + " bytes)";
    }
}
