package unnamed;

public final class IntegerEncoder implements Encoder {
    public static final IntegerEncoder INSTANCE = new IntegerEncoder();

    static {
        // Registers field numbers 1 to 7 of EncodedValue, each with the default integer encoding,
        // once when the class loads.
        EncoderRegistry.register(EncoderRegistry.forClass(EncodedValue.class, new FieldEncoding(1, IntegerEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.forClass(EncodedValue.class, new FieldEncoding(2, IntegerEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.forClass(EncodedValue.class, new FieldEncoding(3, IntegerEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.forClass(EncodedValue.class, new FieldEncoding(4, IntegerEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.forClass(EncodedValue.class, new FieldEncoding(5, IntegerEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.forClass(EncodedValue.class, new FieldEncoding(6, IntegerEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.forClass(EncodedValue.class, new FieldEncoding(7, IntegerEncoding.DEFAULT)));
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
