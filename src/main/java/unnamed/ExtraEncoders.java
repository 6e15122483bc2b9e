/*
 * Singleton encoder whose static initializer registers ProtoTag descriptors in the shared Registry
 * for field numbers 1, 2 and 3, each with the default integer encoding.
 */
package unnamed;

public final class ExtraEncoders implements Encoder {
    public static final ExtraEncoders INSTANCE = new ExtraEncoders();

    static {
        // Runs once, when the class is first initialized.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext objectEncoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
