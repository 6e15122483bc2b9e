package unnamed;

public final class EventSecondEncoder implements Encoder {
    public static final EventSecondEncoder INSTANCE = new EventSecondEncoder();

    static {
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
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
