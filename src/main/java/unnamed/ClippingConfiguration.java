/*
 * Holds a clip range copied out of a ClippingBuilder, and buildUpon copies it back into a fresh
 * builder so a changed copy can be made.
 */
package unnamed;

/** A clipping: its start and end in microseconds. NONE is no clipping. */
public class ClippingConfiguration {
    /**
     * Made from a default builder, so it has start 0 and end Long.MIN_VALUE, which means up to the
     * source's end.
     */
    public static final ClippingConfiguration NONE = new ClippingConfiguration(new ClippingBuilder());
    public final long startPositionUs;
    public final long endPositionUs;

    public ClippingConfiguration(ClippingBuilder builder) {
        startPositionUs = builder.startPositionUs;
        endPositionUs = builder.endPositionUs;
    }

    public ClippingBuilder buildUpon() {
        ClippingBuilder builder = new ClippingBuilder();
        builder.startPositionUs = startPositionUs;
        builder.endPositionUs = endPositionUs;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Only the two positions are compared, and instanceof lets a ClippingProperties equal a
        // ClippingConfiguration with the same range.
        return other instanceof ClippingConfiguration && ((ClippingConfiguration) other).startPositionUs == startPositionUs
                && ((ClippingConfiguration) other).endPositionUs == endPositionUs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(startPositionUs) * 31 + Long.hashCode(endPositionUs);
    }
}
