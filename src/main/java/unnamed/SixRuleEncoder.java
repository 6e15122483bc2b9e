package unnamed;

public final class SixRuleEncoder implements Encoder {
    static {
        Class<Event> klass;

        // The static block runs before INSTANCE is created, so these six Event bindings, adapters
        // 1 to 6, are registered first.
        klass = Event.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));

        klass = Event.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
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
