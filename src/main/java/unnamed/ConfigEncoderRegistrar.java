/*
 * Registers ProtoTag descriptors with Registry when the class initializes, and exposes a single
 * INSTANCE as an Encoder whose encode never returns normally.
 */
package unnamed;

public final class ConfigEncoderRegistrar implements Encoder {
    public static final ConfigEncoderRegistrar INSTANCE = new ConfigEncoderRegistrar();

    static {
        // Registers six adapter entries for ProtoTag, numbered 1 to 6, all with default options,
        // once when the class is first initialized.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value reaches throw null, which raises NullPointerException, but the context cast
        // runs first, so a context that isn't an EncoderContext raises ClassCastException instead;
        // any non-null value raises ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
