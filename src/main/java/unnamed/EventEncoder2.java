package unnamed;

public final class EventEncoder2 implements Encoder {
    /**
     * 单例实例。
     */
    public static final EventEncoder2 INSTANCE = new EventEncoder2();

    static {
        // INSTANCE is created before this block runs, because static initializers run in source
        // order.
        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(1, IntegerEncoding.DEFAULT)
        ));

    }


    /**
     * 该编码器没有可编码的值：null 时抛出 NullPointerException，其余情况抛出 ClassCastException。
     */
    @Override
    public void encode(Object value, Object stream) {
        if (value == null) {
            // A non-null stream of another type throws ClassCastException here, before the null
            // throw.
            EncoderContext context = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }
}
