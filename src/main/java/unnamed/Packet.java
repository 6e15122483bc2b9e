package unnamed;

import java.nio.ByteBuffer;

/**
 * One media sample: its bytes, time and flags (1 key frame, 4 end of stream, 0x10000000
 * supplemental data, 0x40000000 encrypted).
 */
public class Packet {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public Packet(int size) {
        data = ByteBuffer.allocate(size);
    }

    public void reset() {
        flags = 0;
        timeUs = 0L;
        data.clear();
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes room for length more bytes after data's position, moving them to a larger buffer if needed. */
    public final void ensureSpaceForWrite(int length) {
        int required = data.position() + length;
        if (data.capacity() < required) {
            ByteBuffer larger = ByteBuffer.allocate(required);
            data.flip();
            larger.put(data);
            data = larger;
        }
    }
}
