package unnamed;

/**
 * Registers three field descriptors for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageATripleEncoder implements Encoder {
    public static final ConfigMessageATripleEncoder INSTANCE = new ConfigMessageATripleEncoder();

    static {
        // Registers ProtoTag descriptors for tags 1 to 3, in that order, once when the class is
        // initialized.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // ctx is cast before throw null, so a non-null ctx of another type throws
            // ClassCastException rather than NullPointerException.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
