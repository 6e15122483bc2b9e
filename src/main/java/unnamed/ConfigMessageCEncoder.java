package unnamed;

/**
 * Registers two field descriptors for MessageC when loaded. Encoding always fails: a null value
 * throws a NullPointerException, any other value a ClassCastException.
 */
public final class ConfigMessageCEncoder implements Encoder {
    public static final ConfigMessageCEncoder INSTANCE = new ConfigMessageCEncoder();

    static {
        // Runs once at class initialization, registering MessageC descriptors for tags 1 and 2.
        Registry.register(Registry.describeMessageC(MessageC.class, new Adapter4(1, Defaults.DEFAULT)));
        Registry.register(Registry.describeMessageC(MessageC.class, new Adapter4(2, Defaults.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            // The cast precedes throw null, so a mistyped non-null ctx throws ClassCastException
            // first.
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
