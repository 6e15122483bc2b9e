package unnamed;

public final class ObjectEncoder implements Encoder {
    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    static {
        Registry.registerTags(2);
    }

    // No value type is encodable here; every call fails.
    @Override
    public void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            // A null value ends in NullPointerException. Anything else ends in ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
