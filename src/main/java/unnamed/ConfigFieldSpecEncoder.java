package unnamed;

/**
 * Registers six field descriptors for ProtoTag when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigFieldSpecEncoder implements Encoder {
    public static final ConfigFieldSpecEncoder INSTANCE = new ConfigFieldSpecEncoder();

    static {
        Registry.registerTags(6);
    }

    @Override
    public final void encode(Object value, Object ctx) {
        // throw null raises NullPointerException, but the cast below runs first, so a ctx of
        // another non-null type throws ClassCastException.
        if (value == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
