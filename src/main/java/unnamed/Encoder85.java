package unnamed;

public final class Encoder85 implements Encoder {

    public static final Encoder85 INSTANCE = new Encoder85();

    static {
        // Registers an Adapter2 entry for MessageB once, at class initialisation.
        SerializerRegistry.register(
                SerializerRegistry.adapter2Property(
                        MessageB.class,
                        new Adapter2(
                                1, Options.DEFAULT)));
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
