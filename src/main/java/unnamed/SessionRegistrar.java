/*
 * Holds a shared encoder whose class initializer registers three integer-encoded ProtoTag
 * descriptors with Registry.
 */
package unnamed;

public final class SessionRegistrar implements Encoder {

    public static final SessionRegistrar INSTANCE = new SessionRegistrar();

    @Override
    public final void encode(Object value, Object context) {
        // encode never completes normally: a null value throws NullPointerException through throw
        // null, and any other value throws ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once, during class initialization, and registers field tags 1, 2 and 3 for
        // ProtoTag.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }
}
