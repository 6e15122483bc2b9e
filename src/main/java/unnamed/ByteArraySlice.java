package unnamed;

public final class ByteArraySlice extends fp {
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        fp.d(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte c(int i) {
        int length = this.length;
        // Negative when i < 0 or i >= length.
        if (((length - (i + 1)) | i) >= 0) {
            return this.t[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(VersionFormatter.format(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(VersionFormatter.withPrefixPair(i, length, "Index > length: ", ", "));
    }

    @Override
    public final byte h(int i) {
        return this.t[this.offset + i];
    }

    @Override
    public final void f(int i, byte[] bytes) {
        System.arraycopy(this.t, this.offset, bytes, 0, i);
    }

    @Override
    public final int g() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
