package unnamed;

public final class FieldTagEncoderRegistrar implements Encoder {

    public static final FieldTagEncoderRegistrar INSTANCE = new FieldTagEncoderRegistrar();

    static {
        // Runs once, when the class is initialized. Registers four field tags, 1 to 4, for
        // ProtoTag, each with the default encoding.
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
    }

    // Every call fails: a null message after the context cast, any other message as the wrong type.
    @Override
    public final void encode(Object message, Object encoderContext) {
        if (message == null) {
            EncoderContext context = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
