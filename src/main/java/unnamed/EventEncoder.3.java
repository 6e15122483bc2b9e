package unnamed;

public final class EventEncoder implements MessageEncoder {
    
    public static final EventEncoder INSTANCE = new EventEncoder();
    
    static {
        // Runs once, when the class is first initialized. It registers five Event field adapters
        // with tags 1 to 5.
        Registry.register(Registry.eventField(Event.class, new Adapter(1, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(2, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(3, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(4, Flags.DEFAULT)));
        Registry.register(Registry.eventField(Event.class, new Adapter(5, Flags.DEFAULT)));
    }

    /**
     * encode never returns normally. A null evt throws NullPointerException, and anything else
     * throws ClassCastException.
     */
    @Override
    public void encode(Object evt, Object encoder) {
        if (evt == null) {
            ((EncoderContext) encoder).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
