package unnamed;

public final class ReportEncoder2 implements Encoder {
    public static final ReportEncoder2 INSTANCE = new ReportEncoder2();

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
        // Registers field numbers 1 through 7 of MessageA in order, each with the default
        // priority. Each call builds a registry that holds a single config entry.
        Class<MessageA> monitoringClientChunk = MessageA.class;
        Priority2 strategy = Priority2.DEFAULT;
        ConfigEntry field = new ConfigEntry(1, strategy);
        Registry.build(Registry.withConfigEntry(monitoringClientChunk, field));
        Class<MessageA> monitoringClientChunk2 = MessageA.class;
        Priority2 strategy2 = Priority2.DEFAULT;
        ConfigEntry field2 = new ConfigEntry(2, strategy2);
        Registry.build(Registry.withConfigEntry(monitoringClientChunk2, field2));
        Class<MessageA> monitoringClientChunk3 = MessageA.class;
        Priority2 strategy3 = Priority2.DEFAULT;
        ConfigEntry field3 = new ConfigEntry(3, strategy3);
        Registry.build(Registry.withConfigEntry(monitoringClientChunk3, field3));
        Class<MessageA> monitoringClientChunk4 = MessageA.class;
        Priority2 strategy4 = Priority2.DEFAULT;
        ConfigEntry field4 = new ConfigEntry(4, strategy4);
        Registry.build(Registry.withConfigEntry(monitoringClientChunk4, field4));
        Class<MessageA> monitoringClientChunk5 = MessageA.class;
        Priority2 strategy5 = Priority2.DEFAULT;
        ConfigEntry field5 = new ConfigEntry(5, strategy5);
        Registry.build(Registry.withConfigEntry(monitoringClientChunk5, field5));
        Class<MessageA> monitoringClientChunk6 = MessageA.class;
        Priority2 strategy6 = Priority2.DEFAULT;
        ConfigEntry field6 = new ConfigEntry(6, strategy6);
        Registry.build(Registry.withConfigEntry(monitoringClientChunk6, field6));
        Class<MessageA> monitoringClientChunk7 = MessageA.class;
        Priority2 strategy7 = Priority2.DEFAULT;
        ConfigEntry field7 = new ConfigEntry(7, strategy7);
        Registry.build(Registry.withConfigEntry(monitoringClientChunk7, field7));
    }
}
