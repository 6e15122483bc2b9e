package unnamed;

public final class CameraStateCodec implements ValueEncoder {

    public static final CameraStateCodec INSTANCE = new CameraStateCodec();

    // Field descriptors for tags 1 to 5.
    static {
        // The built descriptors are discarded, not kept in fields.
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(1, IntEncodingMode.DEFAULT)));
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(2, IntEncodingMode.DEFAULT)));
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(3, IntEncodingMode.DEFAULT)));
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(4, IntEncodingMode.DEFAULT)));
        EncoderDescriptors.build(EncoderDescriptors.withField(ProtoField.class, new ProtoFieldImpl(5, IntEncodingMode.DEFAULT)));
    }

    // The encoded type is never instantiated: null fails with a NullPointerException,
    // anything else with a ClassCastException.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // The context cast runs first. A second argument of another type throws
            // ClassCastException before throw null raises the NullPointerException.
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
