package unnamed;

public final class EncoderRegistrar implements Encoder {
    public static final EncoderRegistrar instance = new EncoderRegistrar();

    static {
        // Six entries, numbered 1 to 6, are registered for ProtoTag once, when the class loads.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object message, Object encoderContext) {
        // encode never returns normally. A null message raises NullPointerException, and any other
        // message raises ClassCastException.
        if (message == null) {
            EncoderContext context = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
