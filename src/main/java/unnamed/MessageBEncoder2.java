package unnamed;

public final class MessageBEncoder2 implements Encoder {
    public static final MessageBEncoder2 INSTANCE = new MessageBEncoder2();

    static {
        Registry.registerTags(3);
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
