package unnamed;

public final class ObjectEncoder implements Encoder {
    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    static {
        // Loading this class builds two registry entries for ProtoTag, numbered 1 and 2.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    // No value type is encodable here; every call fails.
    @Override
    public void encode(Object value, Object stream) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) stream;
            // A null value ends in NullPointerException. Anything else ends in ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
