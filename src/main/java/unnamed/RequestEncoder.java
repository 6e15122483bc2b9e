package unnamed;

public final class RequestEncoder implements Encoder {
    public static final RequestEncoder INSTANCE;

    static {
        INSTANCE = new RequestEncoder();
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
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
