/*
 * Holds one shared encoder that registers three ProtoTag descriptions on class load. Its encode
 * throws on every call: NullPointerException for a null message, ClassCastException otherwise.
 */
package unnamed;

public final class OneRuleEncoder implements Encoder {
    static {
        // The static block runs before INSTANCE is created, registering three ProtoTag bindings
        // with adapters 1 to 3.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    public static final OneRuleEncoder INSTANCE = new OneRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        if (message == null) {
            // The cast runs before the throw, so a non-null context of the wrong type turns the
            // null case into ClassCastException.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
