package unnamed;

/**
 * Registers six field descriptors for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigFieldSpecEncoder implements Encoder {
    public static final ConfigFieldSpecEncoder INSTANCE = new ConfigFieldSpecEncoder();

    static {
        // Runs once at class initialization, registering ProtoTag descriptors for tags 1 to 6 in
        // order.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        // throw null raises NullPointerException, but the cast below runs first, so a ctx of
        // another non-null type throws ClassCastException.
        if (value == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
