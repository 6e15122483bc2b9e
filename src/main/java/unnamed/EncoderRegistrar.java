package unnamed;

public final class EncoderRegistrar implements Encoder {
    public static final EncoderRegistrar instance = new EncoderRegistrar();

    static {
        Registry.registerTags(6);
    }

    @Override
    public final void encode(Object buffer, Object data) {
        // encode never returns normally. A null buffer raises NullPointerException, and any other
        // buffer raises ClassCastException.
        if (buffer == null) {
            EncoderContext context = (EncoderContext) data;
            throw null;
        }
        throw new ClassCastException();
    }
}
