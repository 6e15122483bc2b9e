package unnamed;

/**
 * Registers one field descriptor for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageASingleEncoder implements Encoder {
    public static final ConfigMessageASingleEncoder INSTANCE = new ConfigMessageASingleEncoder();

    static {
        // Runs once at class initialization, registering a single ProtoTag descriptor for tag 1.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // The cast precedes throw null, so a mistyped non-null ctx throws ClassCastException.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
