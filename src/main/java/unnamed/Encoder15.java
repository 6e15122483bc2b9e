package unnamed;

public final class Encoder15 implements Encoder {

    public static final Encoder15 INSTANCE = new Encoder15();

    static {
        // Runs when the class is initialised and registers two entries for ProtoTag, with 1 and 2.
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public void encode(final Object value, final Object rawContext) {
        // encode never returns normally. A null value throws NullPointerException through throw
        // null, and any other value throws ClassCastException.
        if (value == null) {
            // The cast runs first, so a context of the wrong type throws ClassCastException even
            // when value is null.
            final EncoderContext context = (EncoderContext) rawContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
