package unnamed;

/** Writes an export's samples to the file at a through muxers of b, telling c. */
public final class MuxerWrapper {
    public final String a;
    public final MuxerFactory b;
    public final aa2 c;
    public final int d;
    public final Object e;

    public MuxerWrapper(String a, MuxerFactory b, aa2 c, int d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
