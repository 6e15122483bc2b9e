package unnamed;

public final class ReasonEncoders implements Encoder {
    public static final ReasonEncoders INSTANCE = new ReasonEncoders();

    static {
        Registry.registerTags(4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext objectEncoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
