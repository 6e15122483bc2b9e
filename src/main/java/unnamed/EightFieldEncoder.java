/*
 * Registers eight ProtoTag descriptions when the class loads and offers one shared encoder whose
 * encode method never completes normally.
 */
package unnamed;

public final class EightFieldEncoder implements Encoder {
    public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Every input is rejected
        if (value == null) {
            // The cast runs before the throw, so a null value with a context of another type ends
            // in ClassCastException. With a matching or null context, throw null raises
            // NullPointerException.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Tags 1 to 8 all use IntegerEncoding.DEFAULT, with one Registry.register call each.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(7, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(8, IntegerEncoding.DEFAULT)));
    }
}
