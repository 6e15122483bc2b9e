package unnamed;

public final class FourFieldEncoder implements Encoder {
    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        Registry.register(Registry.describe(tagClass, new ProtoTagImpl(1, encoding)));
        Class<ProtoTag> tagClass1 = ProtoTag.class;
        IntegerEncoding encoding1 = IntegerEncoding.DEFAULT;
        Registry.register(Registry.describe(tagClass1, new ProtoTagImpl(2, encoding1)));
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        IntegerEncoding encoding2 = IntegerEncoding.DEFAULT;
        Registry.register(Registry.describe(tagClass2, new ProtoTagImpl(3, encoding2)));
        Class<ProtoTag> tagClass3 = ProtoTag.class;
        IntegerEncoding encoding3 = IntegerEncoding.DEFAULT;
        Registry.register(Registry.describe(tagClass3, new ProtoTagImpl(4, encoding3)));
    }

    /**
     * This never returns normally. A null object makes `throw null` raise NullPointerException,
     * and any other object raises ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object encoderContext) {
        if (obj == null) {
            EncoderContext sink = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
