package unnamed;

public final class MetricEncoder4 implements Encoder {
    public static final MetricEncoder4 INSTANCE = new MetricEncoder4();

    /**
     * Encode never returns normally. A null value ends in a NullPointerException, and anything
     * else ends in a ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers field numbers 1 through 9 of BatchMessage in order, each with the default
        // integer encoding. Each call builds a registry that holds one config entry. If a field is
        // added, its number has to follow 9, and the new entry must keep the same
        // one-call-per-field pattern as the others.
        Class<BatchMessage> batchedLogRequest = BatchMessage.class;
        IntegerEncoding format = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry = new IntConfigEntry(1, format);
        Registry.build(Registry.withIntConfig(batchedLogRequest, intConfigEntry));
        Class<BatchMessage> batchedLogRequest2 = BatchMessage.class;
        IntegerEncoding format2 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry2 = new IntConfigEntry(2, format2);
        Registry.build(Registry.withIntConfig(batchedLogRequest2, intConfigEntry2));
        Class<BatchMessage> batchedLogRequest3 = BatchMessage.class;
        IntegerEncoding format3 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry3 = new IntConfigEntry(3, format3);
        Registry.build(Registry.withIntConfig(batchedLogRequest3, intConfigEntry3));
        Class<BatchMessage> batchedLogRequest4 = BatchMessage.class;
        IntegerEncoding format4 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry4 = new IntConfigEntry(4, format4);
        Registry.build(Registry.withIntConfig(batchedLogRequest4, intConfigEntry4));
        Class<BatchMessage> batchedLogRequest5 = BatchMessage.class;
        IntegerEncoding format5 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry5 = new IntConfigEntry(5, format5);
        Registry.build(Registry.withIntConfig(batchedLogRequest5, intConfigEntry5));
        Class<BatchMessage> batchedLogRequest6 = BatchMessage.class;
        IntegerEncoding format6 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry6 = new IntConfigEntry(6, format6);
        Registry.build(Registry.withIntConfig(batchedLogRequest6, intConfigEntry6));
        Class<BatchMessage> batchedLogRequest7 = BatchMessage.class;
        IntegerEncoding format7 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry7 = new IntConfigEntry(7, format7);
        Registry.build(Registry.withIntConfig(batchedLogRequest7, intConfigEntry7));
        Class<BatchMessage> batchedLogRequest8 = BatchMessage.class;
        IntegerEncoding format8 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry8 = new IntConfigEntry(8, format8);
        Registry.build(Registry.withIntConfig(batchedLogRequest8, intConfigEntry8));
        Class<BatchMessage> batchedLogRequest9 = BatchMessage.class;
        IntegerEncoding format9 = IntegerEncoding.DEFAULT;
        IntConfigEntry intConfigEntry9 = new IntConfigEntry(9, format9);
        Registry.build(Registry.withIntConfig(batchedLogRequest9, intConfigEntry9));
    }
}
