package unnamed;

public final class TraceEncoder implements Encoder {
    public static final TraceEncoder INSTANCE;

    static {
        INSTANCE = new TraceEncoder();
        Registry.registerTags(3);
    }

    @Override
    public void encode(Object value, Object enc) {
        if (value == null) {
            EncoderContext context = (EncoderContext) enc;
            throw null;
        }
        throw new ClassCastException();
    }
}
