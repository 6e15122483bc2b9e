package unnamed;

/**
 * Registers three field descriptors for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageBEncoder implements Encoder {
    public static final ConfigMessageBEncoder INSTANCE = new ConfigMessageBEncoder();

    static {
        // Runs once at class initialization, registering ProtoTag descriptors for tags 1 to 3 in
        // order.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // The cast runs before throw null, so a ctx of another non-null type gives
            // ClassCastException instead.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
