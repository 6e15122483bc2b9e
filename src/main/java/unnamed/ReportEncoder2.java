package unnamed;

public final class ReportEncoder2 implements Encoder {
    public static final ReportEncoder2 INSTANCE = new ReportEncoder2();

    /**
     * Encode never returns normally. A null value ends in a NullPointerException, and anything
     * else ends in a ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers field numbers 1 through 7 of ProtoTag in order, each with the default
        // priority. Each call builds a registry that holds a single config entry.
        Class<ProtoTag> monitoringClientChunk = ProtoTag.class;
        IntegerEncoding strategy = IntegerEncoding.DEFAULT;
        ProtoTagImpl field = new ProtoTagImpl(1, strategy);
        Registry.register(Registry.describe(monitoringClientChunk, field));
        Class<ProtoTag> monitoringClientChunk2 = ProtoTag.class;
        IntegerEncoding strategy2 = IntegerEncoding.DEFAULT;
        ProtoTagImpl field2 = new ProtoTagImpl(2, strategy2);
        Registry.register(Registry.describe(monitoringClientChunk2, field2));
        Class<ProtoTag> monitoringClientChunk3 = ProtoTag.class;
        IntegerEncoding strategy3 = IntegerEncoding.DEFAULT;
        ProtoTagImpl field3 = new ProtoTagImpl(3, strategy3);
        Registry.register(Registry.describe(monitoringClientChunk3, field3));
        Class<ProtoTag> monitoringClientChunk4 = ProtoTag.class;
        IntegerEncoding strategy4 = IntegerEncoding.DEFAULT;
        ProtoTagImpl field4 = new ProtoTagImpl(4, strategy4);
        Registry.register(Registry.describe(monitoringClientChunk4, field4));
        Class<ProtoTag> monitoringClientChunk5 = ProtoTag.class;
        IntegerEncoding strategy5 = IntegerEncoding.DEFAULT;
        ProtoTagImpl field5 = new ProtoTagImpl(5, strategy5);
        Registry.register(Registry.describe(monitoringClientChunk5, field5));
        Class<ProtoTag> monitoringClientChunk6 = ProtoTag.class;
        IntegerEncoding strategy6 = IntegerEncoding.DEFAULT;
        ProtoTagImpl field6 = new ProtoTagImpl(6, strategy6);
        Registry.register(Registry.describe(monitoringClientChunk6, field6));
        Class<ProtoTag> monitoringClientChunk7 = ProtoTag.class;
        IntegerEncoding strategy7 = IntegerEncoding.DEFAULT;
        ProtoTagImpl field7 = new ProtoTagImpl(7, strategy7);
        Registry.register(Registry.describe(monitoringClientChunk7, field7));
    }
}
