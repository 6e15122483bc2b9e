package unnamed;

public final class DataEncoderRegistry implements ValueEncoder {
    public static final DataEncoderRegistry INSTANCE = new DataEncoderRegistry();

    static {
        Class<ProtobufTag> tagClass = ProtobufTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        DescriptorFactory.descriptorOf(DescriptorFactory.propertyOf(tagClass, new ProtobufTagImpl(1, encoding)));
        Class<ProtobufTag> tagClass1 = ProtobufTag.class;
        TagEncoding encoding1 = TagEncoding.DEFAULT;
        DescriptorFactory.descriptorOf(DescriptorFactory.propertyOf(tagClass1, new ProtobufTagImpl(2, encoding1)));
        Class<ProtobufTag> tagClass2 = ProtobufTag.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        DescriptorFactory.descriptorOf(DescriptorFactory.propertyOf(tagClass2, new ProtobufTagImpl(3, encoding2)));
        Class<ProtobufTag> tagClass3 = ProtobufTag.class;
        TagEncoding encoding3 = TagEncoding.DEFAULT;
        DescriptorFactory.descriptorOf(DescriptorFactory.propertyOf(tagClass3, new ProtobufTagImpl(4, encoding3)));
    }

    /**
     * This never returns normally. A null object makes `throw null` raise NullPointerException,
     * and any other object raises ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object encoderContext) {
        if (obj == null) {
            EncoderSink sink = (EncoderSink) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
