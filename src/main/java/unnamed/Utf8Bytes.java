package unnamed;

/** The UTF-8 bytes of a text, with the text itself kept once known. */
public final class Utf8Bytes extends ArrayBackedBytes {
    public String utf8;

    public Utf8Bytes(byte[] bytes) {
        super(bytes);
    }
}
