package unnamed;

/** A byte array read from front to back up to a limit; numbers are big-endian unless named otherwise. */
public final class ByteScratch {
    public byte[] data;
    private int position;
    private int limit;

    public ByteScratch(int capacity) {
        data = new byte[capacity];
        limit = capacity;
    }

    /** Starts over at position 0 with limit readable bytes, growing data when it is too short. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        Checks.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    public long readLittleEndianUnsignedInt() {
        return readLittleEndian(4);
    }

    public long readLittleEndianLong() {
        return readLittleEndian(8);
    }

    private long readLittleEndian(int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value |= (long) readUnsignedByte() << (8 * i);
        }
        return value;
    }
}
