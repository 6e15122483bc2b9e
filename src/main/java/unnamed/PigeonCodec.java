/*
 * Encodes a message with StandardCallCodec into a byte buffer and decodes one back; null maps to
 * null in both directions.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The engine's standard message codec (kind 1: no types of its own beyond it). */
public final class PigeonCodec implements Codec {
    public final int kind;

    public PigeonCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        // The value goes into a growing in-memory stream first, which is then wrapped as the
        // returned buffer.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandardCallCodec.writeValue(out, message);
        return StandardCallCodec.wrap(out);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // Reads from a duplicate set to little-endian, so the caller's buffer keeps its own
        // position and byte order.
        return message == null ? null : StandardCallCodec.readValue(message.duplicate().order(ByteOrder.LITTLE_ENDIAN));
    }
}
