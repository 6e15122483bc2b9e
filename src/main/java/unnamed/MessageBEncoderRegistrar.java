package unnamed;

public final class MessageBEncoderRegistrar implements Encoder {

    public static final MessageBEncoderRegistrar INSTANCE = new MessageBEncoderRegistrar();

    static {
        // Runs once, when the class is initialized. Registers three adapters, numbers 1 to 3, for
        // MessageB, each with default options.
        Registry.register(
                Registry.fieldWithAdapter(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.register(
                Registry.fieldWithAdapter(MessageB.class, new Adapter2(2, Options.DEFAULT)));
        Registry.register(
                Registry.fieldWithAdapter(MessageB.class, new Adapter2(3, Options.DEFAULT)));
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
