/*
 * Exposes the first length bytes of a backing array as a byte sequence, with the length fixed at
 * construction after a range check against the array.
 */
package unnamed;

public final class ArrayByteString extends ArrayBackedBytes {

    public final int length;

    public ArrayByteString(int length, byte[] bytes) {
        super(bytes);

        // The range 0..length is checked against the array size before the length is stored.
        ByteSequence.checkRange(0, length, bytes.length);

        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int len = this.length;
        // Negative exactly when index < 0 or index >= len.
        if (((len - (index + 1)) | index) < 0) {
            // Example: with len 4 and index 4, (4 - 5) | 4 is -1, so it reaches here and, not
            // being negative, gets the length message.
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(VersionFormatter.format(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(VersionFormatter.withPrefixPair(index, len, "Index > length: ", ", "));
        }
        return bytes[index];
    }

    @Override
    public final byte internalByteAt(int index) {
        // Skips the length check, so only the array's own bounds apply.
        return bytes[index];
    }

    @Override
    public final int size() {
        return length;
    }
}
