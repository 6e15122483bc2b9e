package unnamed;

/** A transport context: the back end's name (a) and its extras (b). */
public final class sj {
    public final String a;
    public final byte[] b;

    public sj(String backendName, byte[] extras) {
        this.a = backendName;
        this.b = extras;
    }

    public static g52 a() {
        return new g52();
    }
}
