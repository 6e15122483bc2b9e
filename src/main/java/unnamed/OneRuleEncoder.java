package unnamed;

public final class OneRuleEncoder implements Encoder {
    static {
        Registry.registerTags(3);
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
