package unnamed;

public final class FiveRuleEncoder implements Encoder {
    static {
        Class<MessageC> klass;

        // Runs once at class load, before INSTANCE exists: registers five MessageC bindings,
        // adapters 1 to 5.
        klass = MessageC.class;
        Registry.register(Registry.bindMessageC(klass, new Adapter4(1, Defaults.DEFAULT)));

        klass = MessageC.class;
        Registry.register(Registry.bindMessageC(klass, new Adapter4(2, Defaults.DEFAULT)));

        klass = MessageC.class;
        Registry.register(Registry.bindMessageC(klass, new Adapter4(3, Defaults.DEFAULT)));

        klass = MessageC.class;
        Registry.register(Registry.bindMessageC(klass, new Adapter4(4, Defaults.DEFAULT)));

        klass = MessageC.class;
        Registry.register(Registry.bindMessageC(klass, new Adapter4(5, Defaults.DEFAULT)));
    }

    public static final FiveRuleEncoder INSTANCE = new FiveRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        // Null throws NullPointerException unless context is not an EncoderContext; every other
        // message throws ClassCastException.
        if (message == null) {
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
