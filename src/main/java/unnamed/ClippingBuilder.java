package unnamed;

/** Builds a clipping: its start and end in microseconds, the end Long.MIN_VALUE for the end of the source. */
public final class ClippingBuilder {
    public long startPositionUs;
    public long endPositionUs = Long.MIN_VALUE;
}
