package unnamed;

public final class ConfigEncoder2 implements Encoder {
    public static final ConfigEncoder2 INSTANCE = new ConfigEncoder2();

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
        // Registers adapters for field numbers 1 through 7 of ProtoTag in order, each using the
        // default settings. Each call builds a registry that holds one adapter.
        Class<ProtoTag> monitoringClientChunk = ProtoTag.class;
        IntegerEncoding defaults = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter33 = new ProtoTagImpl(1, defaults);
        Registry.register(Registry.describe(monitoringClientChunk, adapter33));
        Class<ProtoTag> monitoringClientChunk2 = ProtoTag.class;
        IntegerEncoding defaults2 = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter332 = new ProtoTagImpl(2, defaults2);
        Registry.register(Registry.describe(monitoringClientChunk2, adapter332));
        Class<ProtoTag> monitoringClientChunk3 = ProtoTag.class;
        IntegerEncoding defaults3 = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter333 = new ProtoTagImpl(3, defaults3);
        Registry.register(Registry.describe(monitoringClientChunk3, adapter333));
        Class<ProtoTag> monitoringClientChunk4 = ProtoTag.class;
        IntegerEncoding defaults4 = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter334 = new ProtoTagImpl(4, defaults4);
        Registry.register(Registry.describe(monitoringClientChunk4, adapter334));
        Class<ProtoTag> monitoringClientChunk5 = ProtoTag.class;
        IntegerEncoding defaults5 = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter335 = new ProtoTagImpl(5, defaults5);
        Registry.register(Registry.describe(monitoringClientChunk5, adapter335));
        Class<ProtoTag> monitoringClientChunk6 = ProtoTag.class;
        IntegerEncoding defaults6 = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter336 = new ProtoTagImpl(6, defaults6);
        Registry.register(Registry.describe(monitoringClientChunk6, adapter336));
        Class<ProtoTag> monitoringClientChunk7 = ProtoTag.class;
        IntegerEncoding defaults7 = IntegerEncoding.DEFAULT;
        ProtoTagImpl adapter337 = new ProtoTagImpl(7, defaults7);
        Registry.register(Registry.describe(monitoringClientChunk7, adapter337));
    }
}
