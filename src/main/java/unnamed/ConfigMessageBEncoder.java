package unnamed;

/**
 * Registers three field descriptors for MessageB when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageBEncoder implements Encoder {
    public static final ConfigMessageBEncoder INSTANCE = new ConfigMessageBEncoder();

    static {
        // Runs once at class initialization, registering MessageB descriptors for tags 1 to 3 in
        // order.
        Registry.register(Registry.describeMessageB(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.register(Registry.describeMessageB(MessageB.class, new Adapter2(2, Options.DEFAULT)));
        Registry.register(Registry.describeMessageB(MessageB.class, new Adapter2(3, Options.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // The cast runs before throw null, so a ctx of another non-null type gives
            // ClassCastException instead.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
