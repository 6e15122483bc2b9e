package unnamed;

public final class EncoderRegistry2 implements MessageEncoder {

    public static final EncoderRegistry2 INSTANCE = new EncoderRegistry2();
    
    static {
        // These run once, when the class is first initialized. They register five MessageB field
        // adapters with tags 1 to 5.
        Registry.register(Registry.messageField(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.register(Registry.messageField(MessageB.class, new Adapter2(2, Options.DEFAULT)));
        Registry.register(Registry.messageField(MessageB.class, new Adapter2(3, Options.DEFAULT)));
        Registry.register(Registry.messageField(MessageB.class, new Adapter2(4, Options.DEFAULT)));
        Registry.register(Registry.messageField(MessageB.class, new Adapter2(5, Options.DEFAULT)));
    }

    /**
     * encode never returns normally. A null obj throws NullPointerException, and any other value
     * throws ClassCastException.
     */
    @Override
    public void encode(Object obj, Object obj2) {
        if (obj == null) {
            ((EncoderContext) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
