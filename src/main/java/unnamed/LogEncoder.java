package unnamed;

public final class LogEncoder implements Encoder {

    /**
     * 单例实例。
     */
    public static final LogEncoder INSTANCE = new LogEncoder();

    static {
        // INSTANCE is created before these three registrations, because static initializers run in
        // source order.
        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(1, IntegerEncoding.DEFAULT)
        ));

        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(2, IntegerEncoding.DEFAULT)
        ));

        Registry.register(Registry.describe(
                ProtoTag.class,
                new ProtoTagImpl(3, IntegerEncoding.DEFAULT)
        ));
    }

    /**
     * 该编码器没有可编码的值：null 时抛出 NullPointerException，其余情况抛出 ClassCastException。
     */
    @Override
    public void encode(Object value, Object stream) {
        if (value == null) {
            // A non-null stream of another type throws ClassCastException here, ahead of the null
            // throw.
            EncoderContext context = (EncoderContext) stream;
            throw null;
        }
        throw new ClassCastException();
    }
}
