package unnamed;

public final class ObjectEncoder implements Encoder {
    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    static {
        // Loading this class builds two registry entries for MessageB, numbered 1 and 2.
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(2, Options.DEFAULT)));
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
