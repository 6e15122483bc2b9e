package unnamed;

public final class IntegerEncoder implements Encoder {
    public static final IntegerEncoder INSTANCE = new IntegerEncoder();

    static {
        Registry.registerTags(7);
    }

    @Override
    public final void encode(Object operand, Object encodingContext) {
        // A null operand ends in a NullPointerException through throw null; any other operand in a
        // ClassCastException.
        if (operand == null) {
            var value = (EncoderContext) encodingContext;

            throw null;
        } else {
            throw new ClassCastException();
        }
    }

}
