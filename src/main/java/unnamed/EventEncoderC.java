package unnamed;

public final class EventEncoderC implements Encoder {
    public static final EventEncoderC INSTANCE = new EventEncoderC();

    static {
        Registry.registerTags(2);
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
