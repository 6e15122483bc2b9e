package unnamed;

public final class EightFieldEncoder implements jf2 {
    public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Every input is rejected
        if (value == null) {
            kf2 encoderContext = (kf2) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        z15.r(z15.p(h85.class, new m65(1, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(2, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(3, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(4, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(5, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(6, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(7, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(8, b85.DEFAULT)));
    }
}
