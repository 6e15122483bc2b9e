package unnamed;

public final class ExtraEncoders implements Encoder {
    public static final ExtraEncoders INSTANCE = new ExtraEncoders();

    static {
        Registry.registerTags(3);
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
