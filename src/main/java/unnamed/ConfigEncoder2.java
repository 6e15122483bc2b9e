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
        // Registers adapters for field numbers 1 through 7 of MessageC in order, each using the
        // default settings. Each call builds a registry that holds one adapter.
        Class<MessageC> monitoringClientChunk = MessageC.class;
        Defaults defaults = Defaults.DEFAULT;
        Adapter4 adapter33 = new Adapter4(1, defaults);
        Registry.build(Registry.withAdapter(monitoringClientChunk, adapter33));
        Class<MessageC> monitoringClientChunk2 = MessageC.class;
        Defaults defaults2 = Defaults.DEFAULT;
        Adapter4 adapter332 = new Adapter4(2, defaults2);
        Registry.build(Registry.withAdapter(monitoringClientChunk2, adapter332));
        Class<MessageC> monitoringClientChunk3 = MessageC.class;
        Defaults defaults3 = Defaults.DEFAULT;
        Adapter4 adapter333 = new Adapter4(3, defaults3);
        Registry.build(Registry.withAdapter(monitoringClientChunk3, adapter333));
        Class<MessageC> monitoringClientChunk4 = MessageC.class;
        Defaults defaults4 = Defaults.DEFAULT;
        Adapter4 adapter334 = new Adapter4(4, defaults4);
        Registry.build(Registry.withAdapter(monitoringClientChunk4, adapter334));
        Class<MessageC> monitoringClientChunk5 = MessageC.class;
        Defaults defaults5 = Defaults.DEFAULT;
        Adapter4 adapter335 = new Adapter4(5, defaults5);
        Registry.build(Registry.withAdapter(monitoringClientChunk5, adapter335));
        Class<MessageC> monitoringClientChunk6 = MessageC.class;
        Defaults defaults6 = Defaults.DEFAULT;
        Adapter4 adapter336 = new Adapter4(6, defaults6);
        Registry.build(Registry.withAdapter(monitoringClientChunk6, adapter336));
        Class<MessageC> monitoringClientChunk7 = MessageC.class;
        Defaults defaults7 = Defaults.DEFAULT;
        Adapter4 adapter337 = new Adapter4(7, defaults7);
        Registry.build(Registry.withAdapter(monitoringClientChunk7, adapter337));
    }
}
