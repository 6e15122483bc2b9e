package unnamed;

public final class SixRuleEncoder implements Encoder {
    static {
        Class<Event> klass;

        // The static block runs before INSTANCE is created, so these six Event bindings, adapters
        // 1 to 6, are registered first.
        klass = Event.class;
        Registry.register(Registry.bindEvent(klass, new Adapter(1, Flags.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.bindEvent(klass, new Adapter(2, Flags.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.bindEvent(klass, new Adapter(3, Flags.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.bindEvent(klass, new Adapter(4, Flags.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.bindEvent(klass, new Adapter(5, Flags.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.bindEvent(klass, new Adapter(6, Flags.DEFAULT)));
    }

    public static final SixRuleEncoder INSTANCE = new SixRuleEncoder();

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
