package unnamed;

public final class MessageBEncoderRegistrar implements Encoder {

    public static final MessageBEncoderRegistrar INSTANCE = new MessageBEncoderRegistrar();

    static {
        Registry.registerTags(3);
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
