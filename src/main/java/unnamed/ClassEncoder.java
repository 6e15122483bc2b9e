/*
 * Holds the shared INSTANCE encoder; loading the class runs the ProtoTag registrations below, and
 * encode never returns normally for any input.
 */
package unnamed;

public final class ClassEncoder implements Encoder {
    public static final ClassEncoder INSTANCE = new ClassEncoder();

    static {
        // Registers five ProtoTag entries, numbered 1 to 5, all with the default strategy.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object sink) {
        // A null value first casts sink to EncoderContext, so a sink of another type raises
        // ClassCastException; otherwise throw null raises NullPointerException. Any non-null value
        // raises ClassCastException.
        if (value == null) {
            EncoderContext context = (EncoderContext) sink;
            throw null;
        }
        throw new ClassCastException();
    }
}
