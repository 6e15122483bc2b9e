package unnamed;

/** The decoder factory built on a decoder choice. */
public final class bj0 {
    public final xc2 a;

    public bj0(xc2 a) {
        this.a = a;
    }
}
