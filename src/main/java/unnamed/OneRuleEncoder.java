package unnamed;

public final class OneRuleEncoder implements Encoder {
    static {
        Class<ProtoTag> klass;

        // The static block runs before INSTANCE is created, registering three ProtoTag bindings
        // with adapters 1 to 3.
        klass = ProtoTag.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));

        klass = ProtoTag.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));

        klass = ProtoTag.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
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
