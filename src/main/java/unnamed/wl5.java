package unnamed;

/** A connection status: a code, an optional resolution and a message. */
public final class wl5 {
    public final int a;
    public final Object b;
    public final String c;

    private wl5(int a, Object b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static wl5 a(int code, Object resolution, String message) {
        return new wl5(code, resolution, message);
    }
}
