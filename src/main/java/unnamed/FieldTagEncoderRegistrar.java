package unnamed;

public final class FieldTagEncoderRegistrar implements Encoder {

    public static final FieldTagEncoderRegistrar INSTANCE = new FieldTagEncoderRegistrar();

    static {
        // Runs once, when the class is initialized. Registers four field tags, 1 to 4, for
        // FieldTagAnnotation, each with the default encoding.
        Registry.register(
                Registry.fieldWithTag(FieldTagAnnotation.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        Registry.register(
                Registry.fieldWithTag(FieldTagAnnotation.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        Registry.register(
                Registry.fieldWithTag(FieldTagAnnotation.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        Registry.register(
                Registry.fieldWithTag(FieldTagAnnotation.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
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
