/*
 * Singleton encoder that registers a ProtoTag description with tag 1 when its class initialises;
 * encode always throws.
 */
package unnamed;

public final class Encoder55 implements Encoder {

    public static final Encoder55 INSTANCE = new Encoder55();

    static {
        // Registers a ProtoTagImpl entry for ProtoTag once, at class initialisation.
        Registry.register(
                Registry.describe(
                        ProtoTag.class,
                        new ProtoTagImpl(
                                1, IntegerEncoding.DEFAULT)));
    }

    @Override
    public void encode(final Object value, final Object rawContext) {
        // For a null value, throw null raises NullPointerException, unless the cast first fails
        // with ClassCastException; any non-null value gets ClassCastException.
        if (value == null) {
            final EncoderContext context = (EncoderContext) rawContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
