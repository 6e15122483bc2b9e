/*
 * Holds a shared INSTANCE of an Encoder. When the class is first initialized, it registers five
 * descriptors for ProtoTag with Registry, tag numbers 1 through 5, each using
 * IntegerEncoding.DEFAULT.
 */
package unnamed;

public final class SessionEncoder2 implements Encoder {
    public static final SessionEncoder2 INSTANCE;

    static {
        INSTANCE = new SessionEncoder2();
        // Each call builds a descriptor with Registry.describe and hands it to Registry.register,
        // once, in ascending tag order.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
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
