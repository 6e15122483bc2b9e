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
        // Registers field numbers 1 through 9 of ProtoTag in order, each with the default
        // integer encoding. Each call builds a registry that holds one config entry. If a field is
        // added, its number has to follow 9, and the new entry must keep the same
        // one-call-per-field pattern as the others.
        Class<ProtoTag> batchedLogRequest = ProtoTag.class;
        IntegerEncoding format = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry = new ProtoTagImpl(1, format);
        Registry.register(Registry.describe(batchedLogRequest, intConfigEntry));
        Class<ProtoTag> batchedLogRequest2 = ProtoTag.class;
        IntegerEncoding format2 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry2 = new ProtoTagImpl(2, format2);
        Registry.register(Registry.describe(batchedLogRequest2, intConfigEntry2));
        Class<ProtoTag> batchedLogRequest3 = ProtoTag.class;
        IntegerEncoding format3 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry3 = new ProtoTagImpl(3, format3);
        Registry.register(Registry.describe(batchedLogRequest3, intConfigEntry3));
        Class<ProtoTag> batchedLogRequest4 = ProtoTag.class;
        IntegerEncoding format4 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry4 = new ProtoTagImpl(4, format4);
        Registry.register(Registry.describe(batchedLogRequest4, intConfigEntry4));
        Class<ProtoTag> batchedLogRequest5 = ProtoTag.class;
        IntegerEncoding format5 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry5 = new ProtoTagImpl(5, format5);
        Registry.register(Registry.describe(batchedLogRequest5, intConfigEntry5));
        Class<ProtoTag> batchedLogRequest6 = ProtoTag.class;
        IntegerEncoding format6 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry6 = new ProtoTagImpl(6, format6);
        Registry.register(Registry.describe(batchedLogRequest6, intConfigEntry6));
        Class<ProtoTag> batchedLogRequest7 = ProtoTag.class;
        IntegerEncoding format7 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry7 = new ProtoTagImpl(7, format7);
        Registry.register(Registry.describe(batchedLogRequest7, intConfigEntry7));
        Class<ProtoTag> batchedLogRequest8 = ProtoTag.class;
        IntegerEncoding format8 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry8 = new ProtoTagImpl(8, format8);
        Registry.register(Registry.describe(batchedLogRequest8, intConfigEntry8));
        Class<ProtoTag> batchedLogRequest9 = ProtoTag.class;
        IntegerEncoding format9 = IntegerEncoding.DEFAULT;
        ProtoTagImpl intConfigEntry9 = new ProtoTagImpl(9, format9);
        Registry.register(Registry.describe(batchedLogRequest9, intConfigEntry9));
    }
}
