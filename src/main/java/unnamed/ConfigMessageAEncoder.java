package unnamed;

/**
 * Registers four field descriptors for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageAEncoder implements Encoder {
    public static final ConfigMessageAEncoder INSTANCE = new ConfigMessageAEncoder();

    static {
        // Runs once, when the class is first initialized: registers a ProtoTag descriptor for each
        // of tags 1 to 4, in that order.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        // ctx is cast before throw null, so a non-null ctx that is not an EncoderContext throws
        // ClassCastException instead.
        if (value == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
