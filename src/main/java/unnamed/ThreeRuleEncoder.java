package unnamed;

/**
 * Registers three Message2 bindings, adapters 1 to 3, once at class load, before INSTANCE is
 * built.
 */
public final class ThreeRuleEncoder implements Encoder {
    static {
        Class<Message2> klass;

        klass = Message2.class;
        Registry.register(Binder.bind(klass, new Adapter3(1, Settings2.DEFAULT)));

        klass = Message2.class;
        Registry.register(Binder.bind(klass, new Adapter3(2, Settings2.DEFAULT)));

        klass = Message2.class;
        Registry.register(Binder.bind(klass, new Adapter3(3, Settings2.DEFAULT)));
    }

    public static final ThreeRuleEncoder INSTANCE = new ThreeRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        // A null message throws NullPointerException; any other message throws ClassCastException.
        if (message == null) {
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
