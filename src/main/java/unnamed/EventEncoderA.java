package unnamed;

public final class EventEncoderA implements Encoder {
    public static final EventEncoderA INSTANCE = new EventEncoderA();

    static {
        Registry.register(Registry.describeMessageA(MessageA.class, new MessageAProperty(1, MessageAEncoding.DEFAULT)));
        Registry.register(Registry.describeMessageA(MessageA.class, new MessageAProperty(2, MessageAEncoding.DEFAULT)));
        Registry.register(Registry.describeMessageA(MessageA.class, new MessageAProperty(3, MessageAEncoding.DEFAULT)));
        Registry.register(Registry.describeMessageA(MessageA.class, new MessageAProperty(4, MessageAEncoding.DEFAULT)));
        Registry.register(Registry.describeMessageA(MessageA.class, new MessageAProperty(5, MessageAEncoding.DEFAULT)));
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
