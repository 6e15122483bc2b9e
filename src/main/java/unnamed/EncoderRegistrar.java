package unnamed;

public final class EncoderRegistrar implements Encoder {
    public static final EncoderRegistrar instance = new EncoderRegistrar();

    static {
        // Six entries, numbered 1 to 6, are registered for MessageA once, when the class loads.
        Registry.register(Registry.annotate(MessageA.class, new ConfigEntry(1, Priority2.DEFAULT)));
        Registry.register(Registry.annotate(MessageA.class, new ConfigEntry(2, Priority2.DEFAULT)));
        Registry.register(Registry.annotate(MessageA.class, new ConfigEntry(3, Priority2.DEFAULT)));
        Registry.register(Registry.annotate(MessageA.class, new ConfigEntry(4, Priority2.DEFAULT)));
        Registry.register(Registry.annotate(MessageA.class, new ConfigEntry(5, Priority2.DEFAULT)));
        Registry.register(Registry.annotate(MessageA.class, new ConfigEntry(6, Priority2.DEFAULT)));
    }

    @Override
    public final void encode(Object buffer, Object data) {
        // encode never returns normally. A null buffer raises NullPointerException, and any other
        // buffer raises ClassCastException.
        if (buffer == null) {
            EncoderContext context = (EncoderContext) data;
            throw null;
        }
        throw new ClassCastException();
    }
}
