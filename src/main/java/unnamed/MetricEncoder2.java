/*
 * Holds a shared INSTANCE of an Encoder. On first class initialization it registers eleven
 * descriptors for ProtoTag with Registry, tag numbers 1 through 11, each using
 * IntegerEncoding.DEFAULT.
 */
package unnamed;

public final class MetricEncoder2 implements Encoder {
    public static final MetricEncoder2 INSTANCE;

    static {
        // INSTANCE is created before any registration call, inside the same class initializer.
        INSTANCE = new MetricEncoder2();
        // Each line builds a descriptor with Registry.describe and passes it straight to
        // Registry.register. The calls run once, in ascending tag order, because a class
        // initializer runs only once per loaded class.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(7, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(8, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(9, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(10, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(11, IntegerEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object stream) {
        if (value == null) {
            EncoderContext context = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }
}
