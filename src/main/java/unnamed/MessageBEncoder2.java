package unnamed;

public final class MessageBEncoder2 implements Encoder {
    public static final MessageBEncoder2 INSTANCE = new MessageBEncoder2();

    static {
        FieldDescriptors.register(FieldDescriptors.messageField(MessageB.class, new Adapter2(1, AltIntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.messageField(MessageB.class, new Adapter2(2, AltIntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.messageField(MessageB.class, new Adapter2(3, AltIntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
