package unnamed;

public final class ThreeFieldEncoder implements jf2 {
    
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();
    
    static {
        z15.r(z15.k(kg4.class, new da4(1, gf4.DEFAULT)));
        z15.r(z15.k(kg4.class, new da4(2, gf4.DEFAULT)));
        z15.r(z15.k(kg4.class, new da4(3, gf4.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every input is rejected
        if (value == null) {
            kf2 encoderContext = (kf2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
