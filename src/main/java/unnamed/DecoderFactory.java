package unnamed;

/** The decoder factory built on a decoder choice. */
public final class DecoderFactory {
    public final DecoderFactoryBuilder a;

    public DecoderFactory(DecoderFactoryBuilder a) {
        this.a = a;
    }
}
