package unnamed;

public final class MetricEncoder2 implements Encoder {
    public static final MetricEncoder2 INSTANCE;

    static {
        INSTANCE = new MetricEncoder2();
        Registry.registerTags(11);
    }

    @Override
    public void encode(Object object, Object cast) {
        if (object == null) {
            EncoderContext context = (EncoderContext) cast;
            throw null;
        }
        throw new ClassCastException();
    }
}
