package unnamed;

public final class TwoRuleEncoder implements Encoder {
    static {
        Registry.registerTags(2);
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
