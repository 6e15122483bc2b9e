package unnamed;

public final class EncoderRegistry2 implements Encoder {

    public static final EncoderRegistry2 INSTANCE = new EncoderRegistry2();
    
    static {
        Registry.registerTags(5);
    }

    /**
     * encode never returns normally. A null obj throws NullPointerException, and any other value
     * throws ClassCastException.
     */
    @Override
    public void encode(Object obj, Object obj2) {
        if (obj == null) {
            ((EncoderContext) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
