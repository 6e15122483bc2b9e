/*
 * Singleton Encoder. Loading the class registers ProtoTag descriptions numbered 1 and 2, both with
 * default integer encoding, in Registry.
 */
package unnamed;

public final class SessionEncoder implements Encoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object sessionEvent, Object encoder) {
        // Arguments of any other type fail these casts with ClassCastException.
        ProtoTag event = (ProtoTag) sessionEvent;
        EncoderContext context = (EncoderContext) encoder;
        throw null;
    }
}
