package unnamed;

public final class SessionRegistrar implements Encoder {

    public static final SessionRegistrar INSTANCE = new SessionRegistrar();

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.registerTags(3);
    }
}
