package unnamed;

public final class ModelEncoder implements Encoder {
    public static final ModelEncoder instance = new ModelEncoder();

    static {
        EncoderRegistry.register(
                EncoderRegistry.describe(Event.class, new Adapter(1, Flags.DEFAULT)));
        EncoderRegistry.register(
                EncoderRegistry.describe(Event.class, new Adapter(2, Flags.DEFAULT)));
        EncoderRegistry.register(
                EncoderRegistry.describe(Event.class, new Adapter(3, Flags.DEFAULT)));
    }

    // Encoding always fails: a null object throws NullPointerException, anything else ClassCastException.
    @Override
    public final void encode(Object obj, Object state) {
        if (obj == null) {
            EncodingSink sink = (EncodingSink) state;
            throw null;
        }
        throw new ClassCastException();
    }
}
