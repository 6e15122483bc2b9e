package unnamed;

/**
 * Every encode call throws; the static block registers three ProtoTag entries, numbered 1 to 3,
 * once at class initialization.
 */
public final class PrefsEncoderOne implements Encoder {

    public static final PrefsEncoderOne INSTANCE = new PrefsEncoderOne();

    @Override
    public final void encode(Object source, Object target) {
        if (source == null) {
            EncoderContext context = (EncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
        Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
    }
}
