/*
 * Registers six Event descriptions, numbered 1 to 6, with Registry once at class load, before the
 * shared INSTANCE is created. encode never completes: a null message throws NullPointerException
 * and anything else throws ClassCastException.
 */
package unnamed;

public final class SixRuleEncoder implements Encoder {
    static {
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
    }

    public static final SixRuleEncoder INSTANCE = new SixRuleEncoder();

    @Override
    public final void encode(final Object message, final Object context) {
        if (message == null) {
            // A non-null context of another type fails this cast first, which gives
            // ClassCastException even for a null message.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw new NullPointerException();
        }

        throw new ClassCastException();
    }
}
