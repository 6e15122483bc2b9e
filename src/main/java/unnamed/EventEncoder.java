/*
 * Encoder singleton whose class initialisation registers ProtoTag and Event descriptors with
 * Registry. Each descriptor is built from a ProtoTagImpl holding a tag number and
 * IntegerEncoding.DEFAULT. Its encode method throws for every input.
 */
package unnamed;

public final class EventEncoder implements Encoder {
    /**
     * Static initialisers run in source order, so INSTANCE exists before the registrations below
     * have run.
     */
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        // Loading this class builds three registry entries for ProtoTag, numbered 1 to 3.
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        // It also registers the Event field adapters: tags 1 to 6, then tags 1 to 5.
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(6, IntegerEncoding.DEFAULT)));
        // This second run builds fresh ProtoTagImpl objects for numbers 1 to 5, which were already
        // described above, so Event gets eleven describe calls in all.
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(5, IntegerEncoding.DEFAULT)));
    }

    // No value type is encodable here; every call fails.
    @Override
    public void encode(Object value, Object context) {
        // With a null value, context is cast to EncoderContext first, so a context of another type
        // throws ClassCastException; otherwise throw null raises NullPointerException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
