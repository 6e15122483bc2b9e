package unnamed;

public final class SessionEncoder2 implements Encoder {
    public static final SessionEncoder2 INSTANCE;

    static {
        INSTANCE = new SessionEncoder2();
        Registry.registerTags(5);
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
