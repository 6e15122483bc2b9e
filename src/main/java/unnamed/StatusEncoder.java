package unnamed;

public final class StatusEncoder implements Encoder {
    public static final StatusEncoder INSTANCE = new StatusEncoder();

    /**
     * Encode never returns normally, whatever value it is given.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers adapters for field numbers 1 and 2 of Message2, each using the default
        // settings.
        Class<Message2> logEventDropped = Message2.class;
        Settings2 settings = Settings2.DEFAULT;
        Adapter3 adapter = new Adapter3(1, settings);
        Registry.build(Binder.withFieldAdapter(logEventDropped, adapter));
        Class<Message2> logEventDropped2 = Message2.class;
        Settings2 settings2 = Settings2.DEFAULT;
        Adapter3 adapter2 = new Adapter3(2, settings2);
        Registry.build(Binder.withFieldAdapter(logEventDropped2, adapter2));
    }
}
