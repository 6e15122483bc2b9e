package unnamed;

public final class ConfigEncoder implements Encoder {
    public static final ConfigEncoder INSTANCE;

    static {
        INSTANCE = new ConfigEncoder();
        Registry.register(Registry.describeEvent(Event.class, new Adapter(1, Flags.DEFAULT)));
        Registry.register(Registry.describeEvent(Event.class, new Adapter(2, Flags.DEFAULT)));
    }

    @Override
    public void encode(Object object, Object object2) {
        if (object == null) {
            EncoderContext cast = (EncoderContext) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
