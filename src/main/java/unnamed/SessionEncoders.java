package unnamed;

public final class SessionEncoders implements Encoder {
    public static final SessionEncoders INSTANCE = new SessionEncoders();

    static {
        // Registers field tags 1 to 3 with default varint encoding. This runs once, when the class
        // is first loaded.
        Registry.register(Registry.withTag(ProtoTag.class, new ProtoTagImpl(1, VarintEncoding.DEFAULT)));
        Registry.register(Registry.withTag(ProtoTag.class, new ProtoTagImpl(2, VarintEncoding.DEFAULT)));
        Registry.register(Registry.withTag(ProtoTag.class, new ProtoTagImpl(3, VarintEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext objectEncoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
