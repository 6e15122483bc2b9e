/*
 * Shared encoder that registers ProtoTag descriptions for tags 1 and 2 when the class loads and
 * whose encode method always throws.
 */
package unnamed;

public final class TwoFieldEncoder implements Encoder {
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Every input is rejected
        if (value == null) {
            // A null value ends in NullPointerException unless the context cast fails first, and
            // any other value gets ClassCastException.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }
}
