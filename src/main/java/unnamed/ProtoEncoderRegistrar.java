package unnamed;

public final class ProtoEncoderRegistrar implements Encoder {
    public static final ProtoEncoderRegistrar INSTANCE = new ProtoEncoderRegistrar();

    static {
        Registry.registerTags(4);
    }

    @Override
    public final void encode(Object value, Object context) {
        // encode never returns normally: a null value throws NullPointerException, anything else
        // ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
