package unnamed;

public final class PreviewStateCodec implements Encoder {

    public static final PreviewStateCodec INSTANCE = new PreviewStateCodec();

    // Field descriptors for tags 1 to 3.
    static {
        // The built descriptors are discarded, not kept in fields.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    // The encoded type is never instantiated: null fails with a NullPointerException,
    // anything else with a ClassCastException.
    @Override
    public final void encode(Object value, Object stream) {
        if (value == null) {
            // A second argument that is not an EncoderContext throws ClassCastException before
            // throw null is reached.
            EncoderContext context = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }
}
