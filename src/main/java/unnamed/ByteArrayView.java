package unnamed;

/**
 * Bytes kept in the array bytes: byteAt reads one with a range check, internalByteAt without,
 * copyPrefixTo copies the first n into a target, and getOffset is where they start in bytes.
 */
public abstract class ByteArrayView {
    public final byte[] bytes;

    public ByteArrayView(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Checks that start to end lies within length and returns the range's size. */
    public static int checkRange(int start, int end, int length) {
        return ByteSequence.checkRange(start, end, length);
    }

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract void copyPrefixTo(int count, byte[] target);

    public abstract int getOffset();

    public abstract int size();
}
