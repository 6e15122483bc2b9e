package unnamed;

public final class MeteringCodec implements ValueEncoder {

    public static final MeteringCodec INSTANCE = new MeteringCodec();

    // Field descriptors for tags 1 and 2.
    static {
        // The built descriptors are discarded, not kept in fields.
        EncoderDescriptors.build(EncoderDescriptors.withTag(TagField.class, new TagFieldImpl(1, TagIntEncodingMode.DEFAULT)));
        EncoderDescriptors.build(EncoderDescriptors.withTag(TagField.class, new TagFieldImpl(2, TagIntEncodingMode.DEFAULT)));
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
