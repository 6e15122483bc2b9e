package unnamed;

public final class PreviewStateCodec implements ValueEncoder {

    public static final PreviewStateCodec INSTANCE = new PreviewStateCodec();

    // Field descriptors for tags 1 to 3.
    static {
        // The built descriptors are discarded, not kept in fields.
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(1, IntEncodingMode.DEFAULT)));
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(2, IntEncodingMode.DEFAULT)));
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(3, IntEncodingMode.DEFAULT)));
    }

    // The encoded type is never instantiated: null fails with a NullPointerException,
    // anything else with a ClassCastException.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // A second argument that is not an EncodingContext throws ClassCastException before
            // throw null is reached.
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
