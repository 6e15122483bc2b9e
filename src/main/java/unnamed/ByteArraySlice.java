/*
 * A bounds-checked view over a sub-range of a shared byte array. Index i maps to bytes[offset +
 * i], and the constructor passes offset..offset+length to checkRange before storing them.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayView {
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteArrayView.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        int length = this.length;
        // Negative when i < 0 or i >= length.
        if (((length - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(VersionFormatter.format(i, "Index < 0: "));
        }
        // Example: with length 4 and i = 4, (4 - 5) | 4 is -1. The fast path is skipped, i < 0 is
        // false, and the upper-bound message is thrown.
        throw new ArrayIndexOutOfBoundsException(VersionFormatter.withPrefixPair(i, length, "Index > length: ", ", "));
    }

    /**
     * Skips the bounds check, so callers must keep 0 <= i < length or it reads bytes outside the
     * slice.
     */
    @Override
    public final byte internalByteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final void copyPrefixTo(int count, byte[] target) {
        // The count is not checked against length, so a larger count copies bytes past the slice.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
