package unnamed;

/**
 * Registers two field descriptors for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageCEncoder implements Encoder {
    public static final ConfigMessageCEncoder INSTANCE = new ConfigMessageCEncoder();

    static {
        // Runs once at class initialization, registering ProtoTag descriptors for tags 1 and 2.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // The cast precedes throw null, so a mistyped non-null ctx throws ClassCastException
            // first.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
