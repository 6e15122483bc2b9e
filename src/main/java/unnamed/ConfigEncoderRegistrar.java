package unnamed;

public final class ConfigEncoderRegistrar implements Encoder {
    public static final ConfigEncoderRegistrar INSTANCE = new ConfigEncoderRegistrar();

    static {
        Registry.registerTags(6);
    }

    @Override
    public final void encode(Object value, Object context) {
        // encode never completes: a null value throws NullPointerException and any other value
        // throws ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
