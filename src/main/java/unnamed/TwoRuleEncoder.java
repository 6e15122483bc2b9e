package unnamed;

public final class TwoRuleEncoder implements Encoder {
    static {
        Class<ProtoTag> klass;

        // Runs once at class load, before INSTANCE exists: registers two ProtoTag bindings,
        // adapters 1 and 2.
        klass = ProtoTag.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));

        klass = ProtoTag.class;
        Registry.register(Registry.describe(klass, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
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
