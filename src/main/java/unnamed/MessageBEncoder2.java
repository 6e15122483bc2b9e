/*
 * Singleton encoder whose static block registers three integer-encoded tag descriptors, numbered 1
 * to 3, for ProtoTag.
 */
package unnamed;

public final class MessageBEncoder2 implements Encoder {
    public static final MessageBEncoder2 INSTANCE = new MessageBEncoder2();

    static {
        // The three registrations run once, in order, at class initialization, which first access
        // such as reading INSTANCE triggers.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object stream) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }
}
