package unnamed;

/** The decoder factory built on a decoder choice. */
public final class DecoderFactory {
    public final DecoderFactoryBuilder choice;

    public DecoderFactory(DecoderFactoryBuilder choice) {
        this.choice = choice;
    }
}
