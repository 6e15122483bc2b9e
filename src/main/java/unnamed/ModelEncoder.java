/*
 * Provides one shared encoder instance. Its class initializer registers three descriptors for
 * Event, using tags 1, 2 and 3 with default integer encoding.
 */
package unnamed;

public final class ModelEncoder implements Encoder {
    public static final ModelEncoder instance = new ModelEncoder();

    static {
        // These registrations run once, when the class is first initialized, and each one differs
        // only in its tag number.
        Registry.register(
                Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(
                Registry.describe(Event.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    // Encoding always fails: a null object throws NullPointerException, anything else ClassCastException.
    @Override
    public final void encode(Object value, Object stream) {
        if (value == null) {
            EncoderContext sink = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }
}
