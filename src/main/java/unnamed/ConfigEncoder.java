/*
 * Holds a shared INSTANCE of an Encoder. When the class is first initialized, it registers two
 * descriptors for Event with Registry, tag numbers 1 and 2, each using IntegerEncoding.DEFAULT.
 */
package unnamed;

public final class ConfigEncoder implements Encoder {
    public static final ConfigEncoder INSTANCE;

    static {
        INSTANCE = new ConfigEncoder();
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(Event.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object ctx) {
        if (value == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
