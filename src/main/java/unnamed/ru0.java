package unnamed;

/** A payload's bytes (b) in an encoding (a). */
public final class ru0 {
    public final zv0 a;
    public final byte[] b;

    public ru0(zv0 encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException(encoding == null ? "encoding is null" : "bytes is null");
        }
        this.a = encoding;
        this.b = bytes;
    }
}
