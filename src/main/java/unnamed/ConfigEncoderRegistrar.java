package unnamed;

public final class ConfigEncoderRegistrar implements ValueEncoder {
    public static final ConfigEncoderRegistrar INSTANCE = new ConfigEncoderRegistrar();

    static {
        // Registers six adapter entries for MessageB, numbered 1 to 6, all with default options,
        // once when the class is first initialized.
        Registry.register(Registry.adapterEntry(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.register(Registry.adapterEntry(MessageB.class, new Adapter2(2, Options.DEFAULT)));
        Registry.register(Registry.adapterEntry(MessageB.class, new Adapter2(3, Options.DEFAULT)));
        Registry.register(Registry.adapterEntry(MessageB.class, new Adapter2(4, Options.DEFAULT)));
        Registry.register(Registry.adapterEntry(MessageB.class, new Adapter2(5, Options.DEFAULT)));
        Registry.register(Registry.adapterEntry(MessageB.class, new Adapter2(6, Options.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // encode never completes: a null value throws NullPointerException and any other value
        // throws ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
