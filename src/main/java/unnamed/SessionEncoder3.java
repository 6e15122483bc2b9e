package unnamed;

public final class SessionEncoder3 implements Encoder {

    /**
     * The single instance.
     */
    public static final SessionEncoder3 INSTANCE = new SessionEncoder3();

    static {
        // INSTANCE exists before these registrations run, because static initializers follow
        // source order.
        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(1, IntegerEncoding.DEFAULT)
        ));

        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(2, IntegerEncoding.DEFAULT)
        ));
    }

    /**
     * This encoder has no value it can write: null throws NullPointerException, anything else
     * throws ClassCastException.
     */
    @Override
    public void encode(Object value, Object stream) {
        if (value == null) {
            // A non-null stream of another type fails this cast before the null throw.
            EncoderContext context = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }
}
