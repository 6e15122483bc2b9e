/*
 * Registers five ProtoTag descriptions with Registry when the class loads and exposes one shared
 * encoder. Its encode never returns normally: a null message raises NullPointerException and any
 * other message raises ClassCastException.
 */
package unnamed;

public final class FiveRuleEncoder implements Encoder {
    static {
        // Runs once at class load, before INSTANCE exists: registers five ProtoTag bindings,
        // adapters 1 to 5.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
    }

    public static final FiveRuleEncoder INSTANCE = new FiveRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        // A non-null context that is not an EncoderContext makes this cast fail first, so a null
        // message can also end in ClassCastException.
        if (message == null) {
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
