package unnamed;

public final class EightFieldEncoder implements Encoder {
    public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Every input is rejected
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.registerTags(8);
    }
}
