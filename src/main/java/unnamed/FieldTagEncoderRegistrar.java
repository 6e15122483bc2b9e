package unnamed;

public final class FieldTagEncoderRegistrar implements Encoder {

    public static final FieldTagEncoderRegistrar INSTANCE = new FieldTagEncoderRegistrar();

    static {
        Registry.registerTags(4);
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
