package unnamed;

/**
 * Every encode call throws; the static block binds two ProtoTag adapters numbered 1 and 2.
 */
public final class ExecEncoder implements Encoder {
    public static final ExecEncoder INSTANCE = new ExecEncoder();
    @Override
    public final void encode(Object source, Object target) {
        // A null source ends in a NullPointerException, any other source in ClassCastException.
        if (source == null) {
            EncoderContext context = (EncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
    static {
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }
}
