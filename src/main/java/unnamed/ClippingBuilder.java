package unnamed;

/** Builds a clipping: a the start and b the end in microseconds, b Long.MIN_VALUE for the end of the source. */
public final class ClippingBuilder {
    public long a;
    public long b = Long.MIN_VALUE;
}
