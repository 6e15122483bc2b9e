package unnamed;

/**
 * encode never returns normally. A null value throws NullPointerException through throw null, and
 * any other value throws ClassCastException.
 */
public final class ClassEncoder implements Encoder {
    public static final ClassEncoder INSTANCE = new ClassEncoder();

    static {
        Registry.registerTags(5);
    }

    @Override
    public final void encode(Object value, Object sink) {
        if (value == null) {
            EncoderContext context = (EncoderContext) sink;
            throw null;
        }
        throw new ClassCastException();
    }
}
