package unnamed;

public final class EventEncoder implements Encoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        // Loading this class builds three registry entries for MessageB, numbered 1 to 3.
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(2, Options.DEFAULT)));
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(3, Options.DEFAULT)));
    }

    // No value type is encodable here; every call fails.
    @Override
    public void encode(Object obj, Object obj2) {
        // A null value ends in NullPointerException. Anything else ends in ClassCastException.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
