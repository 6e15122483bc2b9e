/*
 * Holds a shared INSTANCE of an Encoder. When the class is first initialized, it registers two
 * descriptors for ProtoTag with Registry, tag numbers 1 and 2, each using IntegerEncoding.DEFAULT.
 */
package unnamed;

public final class RequestEncoder implements Encoder {
    public static final RequestEncoder INSTANCE;

    static {
        INSTANCE = new RequestEncoder();
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
