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
        Registry.registerTags(2);
    }
}
