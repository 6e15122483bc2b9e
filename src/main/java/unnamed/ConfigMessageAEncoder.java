package unnamed;

/**
 * Registers four field descriptors for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageAEncoder implements Encoder {
    public static final ConfigMessageAEncoder INSTANCE = new ConfigMessageAEncoder();

    static {
        int firstTag = 1;
        int secondTag = 2;
        int thirdTag = 3;
        int fourthTag = 4;
        // Runs once, when the class is first initialized: registers a ProtoTag descriptor for each
        // of tags 1 to 4, in that order.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(firstTag, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(secondTag, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(thirdTag, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(fourthTag, IntegerEncoding.DEFAULT)));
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
