package unnamed;

/** A byte sequence kept in an array of its own. */
public class ArrayBackedBytes extends ByteSequence {
    public final byte[] bytes;

    public ArrayBackedBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    /** Reads without a range check. */
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
