/*
 * Holds one shared Encoder, INSTANCE, and registers seven ProtoTag descriptions with Registry when
 * the class initializes; the registrations run once per class loader, and any first outside read
 * of INSTANCE completes them.
 */
package unnamed;

public final class IntegerEncoder implements Encoder {
    /**
     * Static initializers run in text order, so INSTANCE exists before the registrations in the
     * block below run.
     */
    public static final IntegerEncoder INSTANCE = new IntegerEncoder();

    static {
        // Registers field numbers 1 to 7 of ProtoTag, each with the default integer encoding,
        // once when the class loads.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(7, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object operand, Object encodingContext) {
        if (operand == null) {
            var context = (EncoderContext) encodingContext;

            throw null;
        } else {
            throw new ClassCastException();
        }
    }

}
