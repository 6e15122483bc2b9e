package unnamed;

public final class MetricEncoder2 implements Encoder {
    public static final MetricEncoder2 INSTANCE;

    static {
        INSTANCE = new MetricEncoder2();
        Registry.register(Registry.describe(MessageB.class, new Adapter2(1, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(2, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(3, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(4, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(5, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(6, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(7, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(8, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(9, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(10, Options.DEFAULT)));
        Registry.register(Registry.describe(MessageB.class, new Adapter2(11, Options.DEFAULT)));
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
