package unnamed;

public final class EventEncoderB implements Encoder {
    public static final EventEncoderB INSTANCE = new EventEncoderB();

    static {
        Registry.registerTags(3);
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
