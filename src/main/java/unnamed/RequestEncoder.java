package unnamed;

public final class RequestEncoder implements Encoder {
    public static final RequestEncoder INSTANCE;

    static {
        INSTANCE = new RequestEncoder();
        Registry.register(Binder.bind(Message2.class, new Adapter3(1, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(2, Settings2.DEFAULT)));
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
