package unnamed;

public final class FiveFieldEncoder implements Encoder {

    public static final FiveFieldEncoder INSTANCE = new FiveFieldEncoder();
    
    static {
        // These run once, when the class is first initialized. They register five ProtoTag field
        // adapters with tags 1 to 5.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
    }

    /**
     * encode never returns normally. A null value throws NullPointerException, and any other value
     * throws ClassCastException.
     */
    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            ((EncoderContext) context).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
