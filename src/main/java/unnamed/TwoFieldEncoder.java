package unnamed;

public final class TwoFieldEncoder implements jf2 {
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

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
        z15.r(z15.n(e55.class, new y35(1, y45.DEFAULT)));
        z15.r(z15.n(e55.class, new y35(2, y45.DEFAULT)));
    }
}
