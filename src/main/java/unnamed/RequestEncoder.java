package unnamed;

public final class RequestEncoder implements Encoder {
    public static final RequestEncoder INSTANCE;

    static {
        INSTANCE = new RequestEncoder();
        Registry.registerTags(2);
    }

    @Override
    public void encode(Object object, Object cast) {
        if (object == null) {
            EncoderContext context = (EncoderContext) cast;
            throw null;
        }
        throw new ClassCastException();
    }
}
