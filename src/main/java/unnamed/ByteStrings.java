package unnamed;

import java.util.Objects;

/**
 * Utility methods for strings and their UTF-8 bytes.
 */
public abstract class ByteStrings {

    /**
     * Encodes a string as UTF-8 and keeps the string alongside the bytes.
     *
     * @param string the text to encode
     */
    public static Utf8Bytes encodeUtf8(String string) {
        // Throws NullPointerException for a null string before any encoding.
        string.getClass();
        final byte[] bytes = string.getBytes(Utf8Charset.utf8);
        final Utf8Bytes bs = new Utf8Bytes(Objects.requireNonNull(bytes));
        bs.utf8 = string;
        return bs;
    }
}
