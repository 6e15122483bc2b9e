package unnamed;

public final class CameraStateCodec implements Encoder {

    public static final CameraStateCodec INSTANCE = new CameraStateCodec();

    // Field descriptors for tags 1 to 5.
    static {
        Registry.registerTags(5);
    }

    // The encoded type is never instantiated: null fails with a NullPointerException,
    // anything else with a ClassCastException.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // The context cast runs first. A second argument of another type throws
            // ClassCastException before throw null raises the NullPointerException.
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
