/*
 * Singleton encoder whose static block registers one ProtoTag description, tag 1 with default
 * integer encoding, when the class loads; encode throws for every input.
 */
package unnamed;

public final class EventEncoder2 implements Encoder {
    public static final EventEncoder2 INSTANCE = new EventEncoder2();

    static {
        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(1, IntegerEncoding.DEFAULT)
        ));

    }


    /**
     * No value can be encoded: null throws NullPointerException, anything else throws
     * ClassCastException.
     */
    @Override
    public void encode(Object value, Object stream) {
        if (value == null) {
            EncoderContext context = (EncoderContext) stream;
            // When stream is non-null and is not an EncoderContext, the cast above throws
            // ClassCastException before this throw is reached.
            throw null;
        }
        throw new ClassCastException();
    }
}
