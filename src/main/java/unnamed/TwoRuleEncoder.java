/*
 * Registers two ProtoTag descriptions at class load and offers one shared encoder whose encode
 * always throws: NullPointerException for null messages, ClassCastException otherwise.
 */
package unnamed;

public final class TwoRuleEncoder implements Encoder {
    static {
        // Runs once at class load, before INSTANCE exists: registers two ProtoTag bindings,
        // adapters 1 and 2.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    public static final TwoRuleEncoder INSTANCE = new TwoRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        if (message == null) {
            // A non-null context of the wrong type fails this cast before the NullPointerException
            // is thrown.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
