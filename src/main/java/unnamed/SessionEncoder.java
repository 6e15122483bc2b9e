package unnamed;

public final class SessionEncoder implements jf2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        z15.r(z15.p(h85.class, new m65(1, b85.DEFAULT)));
        z15.r(z15.p(h85.class, new m65(2, b85.DEFAULT)));
    }

    @Override
    public final void encode(Object sessionEvent, Object encoder) {
        h85 event = (h85) sessionEvent;
        kf2 context = (kf2) encoder;
        throw null;
    }
}
