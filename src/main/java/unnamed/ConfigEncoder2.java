package unnamed;

public final class ConfigEncoder2 implements Encoder {
    public static final ConfigEncoder2 INSTANCE = new ConfigEncoder2();

    /**
     * Encode never returns normally. A null value ends in a NullPointerException, and anything
     * else ends in a ClassCastException.
     */
    @Override
    public final void encode(Object value, Object ctx) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (value == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers adapters for field numbers 1 through 7 of ProtoTag in order, each using the
        // default settings. Each call builds a registry that holds one adapter.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(7, IntegerEncoding.DEFAULT)));
    }
}
