package unnamed;

public final class MessageAEncoderRegistrar implements Encoder {

    public static final MessageAEncoderRegistrar INSTANCE = new MessageAEncoderRegistrar();

    static {
        // Runs once, when the class is initialized. Registers a single config entry, number 1 with
        // default priority, for ProtoTag.
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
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
