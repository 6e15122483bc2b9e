package unnamed;

public final class OneRuleEncoder implements Encoder {
    static {
        Class<MessageB> klass;

        // The static block runs before INSTANCE is created, registering three MessageB bindings
        // with adapters 1 to 3.
        klass = MessageB.class;
        Registry.register(Registry.bindMessageB(klass, new Adapter2(1, Options.DEFAULT)));

        klass = MessageB.class;
        Registry.register(Registry.bindMessageB(klass, new Adapter2(2, Options.DEFAULT)));

        klass = MessageB.class;
        Registry.register(Registry.bindMessageB(klass, new Adapter2(3, Options.DEFAULT)));
    }

    public static final OneRuleEncoder INSTANCE = new OneRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        // Never returns normally: null throws NullPointerException, and anything else throws
        // ClassCastException.
        if (message == null) {
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
