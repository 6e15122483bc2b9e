package unnamed;

public final class ModuleRegistrar implements Encoder {

    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once, when this class is first initialized, and registers field tags 1 and 2 for
        // ModuleMessage.
        Registry.register(Registry.entryOf(ModuleMessage.class, new ModuleFieldTag(1, Options.DEFAULT)));
        Registry.register(Registry.entryOf(ModuleMessage.class, new ModuleFieldTag(2, Options.DEFAULT)));
    }
}
