package unnamed;

public final class FiveRuleEncoder implements Encoder {
    static {
        Registry.registerTags(5);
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
