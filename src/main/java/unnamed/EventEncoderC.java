package unnamed;

public final class EventEncoderC implements Encoder {
    public static final EventEncoderC INSTANCE = new EventEncoderC();

    static {
        Registry.register(Registry.describeMessageB(MessageB.class,
            new Adapter2(1, Options.DEFAULT)));
        Registry.register(Registry.describeMessageB(MessageB.class,
            new Adapter2(2, Options.DEFAULT)));
    }

    @Override
	public final void encode(Object message, Object context) {
        if (message == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
