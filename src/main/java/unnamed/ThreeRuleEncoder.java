/*
 * Provides one shared encoder whose encode always throws: NullPointerException when the message is
 * null and ClassCastException for any other message.
 */
package unnamed;

/**
 * Registers three ProtoTag bindings, adapters 1 to 3, once at class load, before INSTANCE is
 * built.
 */
public final class ThreeRuleEncoder implements Encoder {
    static {
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    public static final ThreeRuleEncoder INSTANCE = new ThreeRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        if (message == null) {
            // The context cast comes before the throw, so a null message with a non-null context
            // of another type raises ClassCastException instead.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
