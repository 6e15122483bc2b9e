package unnamed;

import kotlin.jvm.functions.Function1;

/** Writes a byte as two lowercase hex digits. */
public final class ByteToHex implements Function1<Byte, String> {
    public static final ByteToHex INSTANCE = new ByteToHex();

    @Override
    public String invoke(Byte value) {
        return String.format("%02x", value & 0xff);
    }
}
