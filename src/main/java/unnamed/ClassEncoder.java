package unnamed;

/**
 * encode never returns normally. A null value throws NullPointerException through throw null, and
 * any other value throws ClassCastException.
 */
public final class ClassEncoder implements Encoder {
    public static final ClassEncoder INSTANCE = new ClassEncoder();

    static {
        // Registers five ConfigEvent entries, numbered 1 to 5, all with the default strategy.
        EncoderRegistry.register(EncoderRegistry.entry(ConfigEvent.class, new ConfigEncoderParams(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConfigEvent.class, new ConfigEncoderParams(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConfigEvent.class, new ConfigEncoderParams(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConfigEvent.class, new ConfigEncoderParams(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(ConfigEvent.class, new ConfigEncoderParams(5, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object sink) {
        if (value == null) {
            EncoderContext context = (EncoderContext) sink;
            throw null;
        }
        throw new ClassCastException();
    }
}
