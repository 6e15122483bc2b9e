package unnamed;

public final class ExtraEncoders implements Encoder {
    public static final ExtraEncoders INSTANCE = new ExtraEncoders();

    static {
        // Registers adapters 1 to 3 with default settings. This runs once, when the class is first
        // loaded.
        Registry.register(Binder.bind(Message2.class, new Adapter3(1, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(2, Settings2.DEFAULT)));
        Registry.register(Binder.bind(Message2.class, new Adapter3(3, Settings2.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext objectEncoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
