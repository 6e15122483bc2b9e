package unnamed;

/**
 * Every encode call throws; the static block registers three MessageA entries, numbered 1 to 3,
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
        Registry.register(Registry.entry(MessageA.class, new ConfigEntry(1, EncodingMode.DEFAULT)));
        Registry.register(Registry.entry(MessageA.class, new ConfigEntry(2, EncodingMode.DEFAULT)));
        Registry.register(Registry.entry(MessageA.class, new ConfigEntry(3, EncodingMode.DEFAULT)));
    }
}
