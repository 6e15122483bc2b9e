package unnamed;

/** A payload's bytes (b) in an encoding (a). */
public final class EncodedPayload {
    public final PayloadEncoding a;
    public final byte[] b;

    public EncodedPayload(PayloadEncoding encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException(encoding == null ? "encoding is null" : "bytes is null");
        }
        this.a = encoding;
        this.b = bytes;
    }
}
