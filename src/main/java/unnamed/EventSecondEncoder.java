package unnamed;

public final class EventSecondEncoder implements Encoder {
    public static final EventSecondEncoder INSTANCE = new EventSecondEncoder();

    static {
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(1, IntEncoding.DEFAULT)));
        FieldDescriptors.register(FieldDescriptors.eventField(Event.class, new Adapter(2, IntEncoding.DEFAULT)));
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
