package unnamed;

public final class CameraStateCodec implements Encoder {

    public static final CameraStateCodec INSTANCE = new CameraStateCodec();

    // Field descriptors for tags 1 to 5.
    static {
        // The built descriptors are discarded, not kept in fields.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
    }

    // The encoded type is never instantiated: null fails with a NullPointerException,
    // anything else with a ClassCastException.
    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // The context cast runs first. A second argument of another type throws
            // ClassCastException before throw null raises the NullPointerException.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
