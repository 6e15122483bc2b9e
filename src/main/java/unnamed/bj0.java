package unnamed;

/** The decoder factory built on a decoder choice. */
public final class bj0 {
    public final DecoderFactoryBuilder a;

    public bj0(DecoderFactoryBuilder a) {
        this.a = a;
    }
}
