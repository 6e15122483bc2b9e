package unnamed;

public final class ConfigEncoders implements Encoder {
    public static final ConfigEncoders INSTANCE = new ConfigEncoders();

    static {
        Registry.registerTags(6);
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
