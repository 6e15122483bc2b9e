package unnamed;

public final class MetricEncoder4 implements Encoder {
    public static final MetricEncoder4 INSTANCE = new MetricEncoder4();

    /**
     * Encode never returns normally. A null value ends in a NullPointerException, and anything
     * else ends in a ClassCastException.
     */
    @Override
    public final void encode(Object value, Object stream) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers field numbers 1 through 9 of ProtoTag in order, each with the default
        // integer encoding.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(7, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(8, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(9, IntegerEncoding.DEFAULT)));
    }
}
