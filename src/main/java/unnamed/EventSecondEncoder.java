/*
 * Singleton encoder whose static block registers two integer-encoded tag descriptors, numbered 1
 * and 2, for Event.
 */
package unnamed;

public final class EventSecondEncoder implements Encoder {
    public static final EventSecondEncoder INSTANCE = new EventSecondEncoder();

    static {
        // Registration runs once, at class initialization, which first access such as reading
        // INSTANCE triggers.
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
