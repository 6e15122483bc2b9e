package unnamed;

/** A clipping as a media item holds it. */
public final class ClippingProperties extends ClippingConfiguration {
    public ClippingProperties(ClippingBuilder builder) {
        super(builder);
    }
}
