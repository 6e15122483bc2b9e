/*
 * Holds a shared INSTANCE of an Encoder. When the class is first initialized, it registers three
 * descriptors for ProtoTag with Registry, tag numbers 1 through 3, each using
 * IntegerEncoding.DEFAULT.
 */
package unnamed;

public final class TraceEncoder implements Encoder {
    public static final TraceEncoder INSTANCE;

    static {
        INSTANCE = new TraceEncoder();
        // These calls run once, in ascending tag order.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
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
