package unnamed;

public final class ThreeFieldEncoder implements Encoder {
    
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();
    
    static {
        Registry.registerTags(3);
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every input is rejected
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
