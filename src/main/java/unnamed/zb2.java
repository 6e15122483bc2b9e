package unnamed;

/** Writes an export's samples to the file at a through muxers of b, telling c. */
public final class zb2 {
    public final String a;
    public final MuxerFactory b;
    public final aa2 c;
    public final int d;
    public final Object e;

    public zb2(String a, MuxerFactory b, aa2 c, int d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
