/*
 * Singleton encoder whose static initializer registers six ProtoTag descriptors in the shared
 * Registry, for field numbers 1 through 6, each with the default integer encoding.
 */
package unnamed;

public final class ConfigEncoders implements Encoder {
    public static final ConfigEncoders INSTANCE = new ConfigEncoders();

    static {
        // Registration runs once, when the class is first initialized, for example on the first
        // read of INSTANCE, and it happens before INSTANCE can be used.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
