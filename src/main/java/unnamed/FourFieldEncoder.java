/*
 * Registers four protocol tag descriptions, numbered 1 to 4 and all using the default integer
 * encoding, once when the class is initialized, and exposes one shared encoder whose encode always
 * ends in an exception.
 */
package unnamed;

public final class FourFieldEncoder implements Encoder {
    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    static {
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
    }

    /**
     * This never returns normally. A null object makes `throw null` raise NullPointerException,
     * and any other object raises ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast runs before the throw, so a non-null context that is not an EncoderContext
            // raises ClassCastException instead.
            EncoderContext sink = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
