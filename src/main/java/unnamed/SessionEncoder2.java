package unnamed;

public final class SessionEncoder2 implements Encoder {
    public static final SessionEncoder2 INSTANCE;

    static {
        INSTANCE = new SessionEncoder2();
        Registry.register(Binder.bind(Message2.class, new Adapter3(1, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(2, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(3, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(4, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(5, Settings2.DEFAULT)));
    }

    @Override
    public void encode(Object object, Object object2) {
        if (object == null) {
            EncoderContext cast = (EncoderContext) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
