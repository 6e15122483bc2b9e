/*
 * Encoder singleton. Loading the class registers a ProtoTag description, with
 * IntegerEncoding.DEFAULT, for each of tags 1, 2 and 3. encode throws a NullPointerException for a
 * null message and a ClassCastException otherwise.
 */
package unnamed;

public final class EventEncoderB implements Encoder {
    public static final EventEncoderB INSTANCE = new EventEncoderB();

    static {
        Registry.register(Registry.describe(ProtoTag.class,
            new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class,
            new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class,
            new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }

    @Override
	public final void encode(Object message, Object context) {
        if (message == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
