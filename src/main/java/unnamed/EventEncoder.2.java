package unnamed;

public final class EventEncoder implements Encoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(1, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(2, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(3, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(4, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(5, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(6, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
