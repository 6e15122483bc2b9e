package unnamed;

public final class EventEncoder implements Encoder, MessageEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        // Loading this class builds three registry entries for MessageB, numbered 1 to 3.
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(2, Options.DEFAULT)));
        Registry.build(Registry.annotate(MessageB.class, new Adapter2(3, Options.DEFAULT)));
        // It also registers the Event field adapters: tags 1 to 6, then tags 1 to 5.
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(1, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(2, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(3, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(4, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(5, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(6, IntEncoding.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(1, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(2, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(3, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(4, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(5, Flags.DEFAULT)));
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
