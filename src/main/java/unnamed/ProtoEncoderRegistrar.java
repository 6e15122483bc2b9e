/*
 * Same shape as ConfigEncoderRegistrar but with four ProtoTag registrations: class initialization
 * runs Registry.register for each, and the INSTANCE encoder throws for every value.
 */
package unnamed;

public final class ProtoEncoderRegistrar implements Encoder {
    public static final ProtoEncoderRegistrar INSTANCE = new ProtoEncoderRegistrar();

    static {
        // Registers four entries for ProtoTag, numbered 1 to 4, all with default priority, once at
        // class initialization.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Null raises NullPointerException through throw null, after the context cast; anything
        // else raises ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
