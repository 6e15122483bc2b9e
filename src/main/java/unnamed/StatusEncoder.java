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
        Class<ProtoTag> logEventDropped = ProtoTag.class;
        IntegerEncoding settings = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter = new ProtoTagImpl(1, settings);
        Registry.register(Registry.describe(logEventDropped, adapter));
        Class<ProtoTag> logEventDropped2 = ProtoTag.class;
        IntegerEncoding settings2 = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter2 = new ProtoTagImpl(2, settings2);
        Registry.register(Registry.describe(logEventDropped2, adapter2));
    }
}
