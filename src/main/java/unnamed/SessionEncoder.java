package unnamed;

public final class SessionEncoder implements Encoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        Registry.registerTags(2);
    }

    @Override
    public final void encode(Object sessionEvent, Object encoder) {
        ProtoTag event = (ProtoTag) sessionEvent;
        EncoderContext context = (EncoderContext) encoder;
        throw null;
    }
}
