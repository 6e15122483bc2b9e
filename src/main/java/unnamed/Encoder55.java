package unnamed;

public final class Encoder55 implements Encoder {

    public static final Encoder55 INSTANCE = new Encoder55();

    static {
        // Registers an Adapter4 entry for MessageC once, at class initialisation.
        SerializerRegistry.register(
                SerializerRegistry.adapter4Property(
                        MessageC.class,
                        new Adapter4(
                                1, Defaults.DEFAULT)));
    }

    @Override
    public void encode(final Object value, final Object rawContext) {
        // Never returns normally. A null value throws NullPointerException, and anything else
        // throws ClassCastException.
        if (value == null) {
            final EncoderContext context = (EncoderContext) rawContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
