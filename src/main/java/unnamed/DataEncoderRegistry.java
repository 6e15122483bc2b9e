package unnamed;

public final class DataEncoderRegistry implements Encoder {
    public static final DataEncoderRegistry INSTANCE = new DataEncoderRegistry();

    static {
        Registry.registerTags(4);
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
