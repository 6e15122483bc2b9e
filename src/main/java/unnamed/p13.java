package unnamed;

/** By kind: 12 and 13 pick software codecs only, for decoding and encoding. */
public final class p13 {
    public final int kind;

    public p13(int kind) {
        this.kind = kind;
    }
}
