/*
 * Pairs payload bytes with their encoding; the constructor refuses null for either and names which
 * one was missing.
 */
package unnamed;

/** A payload's bytes in an encoding. */
public final class EncodedPayload {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedPayload(PayloadEncoding encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            // When both are null, the message names the encoding.
            throw new NullPointerException(encoding == null ? "encoding is null" : "bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
