package unnamed;

/**
 * Registers two field descriptors for Event when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigEventEncoder implements Encoder {
    public static final ConfigEventEncoder INSTANCE = new ConfigEventEncoder();

    static {
        // Runs once at class initialization, registering Event descriptors for tags 1 and 2.
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // The cast runs before throw null, so a mistyped non-null ctx throws
            // ClassCastException.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
