package unnamed;

public final class EventEncoderA implements Encoder {
    public static final EventEncoderA INSTANCE = new EventEncoderA();

    static {
        Registry.registerTags(5);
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
