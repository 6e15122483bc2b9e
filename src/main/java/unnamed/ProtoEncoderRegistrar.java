package unnamed;

public final class ProtoEncoderRegistrar implements ValueEncoder {
    public static final ProtoEncoderRegistrar INSTANCE = new ProtoEncoderRegistrar();

    static {
        // Registers four entries for MessageA, numbered 1 to 4, all with default priority, once at
        // class initialization.
        Registry.register(Registry.protoEntry(MessageA.class, new ConfigEntry(1, Priority2.DEFAULT)));
        Registry.register(Registry.protoEntry(MessageA.class, new ConfigEntry(2, Priority2.DEFAULT)));
        Registry.register(Registry.protoEntry(MessageA.class, new ConfigEntry(3, Priority2.DEFAULT)));
        Registry.register(Registry.protoEntry(MessageA.class, new ConfigEntry(4, Priority2.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // encode never returns normally: a null value throws NullPointerException, anything else
        // ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
