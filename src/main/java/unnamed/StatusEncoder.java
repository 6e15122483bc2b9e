package unnamed;

public final class StatusEncoder implements Encoder {
    public static final StatusEncoder INSTANCE = new StatusEncoder();

    /**
     * Encode never returns normally, whatever value it is given.
     */
    @Override
    public final void encode(Object value, Object context) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers adapters for field numbers 1 and 2 of ProtoTag, each using the default
        // settings.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }
}
