package unnamed;

public final class TraceEncoder implements Encoder {
    public static final TraceEncoder INSTANCE;

    static {
        INSTANCE = new TraceEncoder();
        Registry.register(Binder.bind(Message2.class, new Adapter3(1, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(2, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(3, Settings2.DEFAULT)));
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
