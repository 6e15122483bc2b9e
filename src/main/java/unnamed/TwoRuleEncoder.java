package unnamed;

public final class TwoRuleEncoder implements Encoder {
    static {
        Class<Message2> klass;

        // Runs once at class load, before INSTANCE exists: registers two Message2 bindings,
        // adapters 1 and 2.
        klass = Message2.class;
        Registry.register(Binder.bind(klass, new Adapter3(1, Settings2.DEFAULT)));

        klass = Message2.class;
        Registry.register(Binder.bind(klass, new Adapter3(2, Settings2.DEFAULT)));
    }

    public static final TwoRuleEncoder INSTANCE = new TwoRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        // Null throws NullPointerException; any other message throws ClassCastException.
        if (message == null) {
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
