package unnamed;

public final class MessageBEncoderRegistrar implements Encoder {

    public static final MessageBEncoderRegistrar INSTANCE = new MessageBEncoderRegistrar();

    static {
        // Runs once, when the class is initialized. Registers three adapters, numbers 1 to 3, for
        // ProtoTag, each with default options.
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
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
