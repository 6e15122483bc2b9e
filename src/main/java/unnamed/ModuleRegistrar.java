package unnamed;

public final class ModuleRegistrar implements Encoder {

    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    @Override
    public final void encode(Object value, Object stream) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once, when this class is first initialized, and registers field tags 1 and 2 for
        // ProtoTag.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }
}
