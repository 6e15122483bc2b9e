/*
 * Shared encoder that registers ProtoTag descriptions for tags 1 to 3 when the class loads and
 * whose encode method never returns normally.
 */
package unnamed;

public final class ThreeFieldEncoder implements Encoder {
    
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();
    
    static {
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every input is rejected
        if (value == null) {
            // The context cast runs before throw null, so a null value gives ClassCastException
            // for a mismatched context and NullPointerException otherwise.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
