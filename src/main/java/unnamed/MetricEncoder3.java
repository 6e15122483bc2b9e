/*
 * Singleton encoder whose static initializer registers three ProtoTag descriptions, tags 1, 2 and
 * 3, each with default integer encoding, when the class loads; encode throws for every input.
 */
package unnamed;

public final class MetricEncoder3 implements Encoder {

    public static final MetricEncoder3 INSTANCE = new MetricEncoder3();

    static {
        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(1, IntegerEncoding.DEFAULT)
        ));

        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(2, IntegerEncoding.DEFAULT)
        ));

        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(3, IntegerEncoding.DEFAULT)
        ));
    }

    /**
     * This encoder has no value it can encode: null throws NullPointerException, anything else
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
