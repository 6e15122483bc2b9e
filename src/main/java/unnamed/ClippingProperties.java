package unnamed;

/** A clipping as a media item holds it. */
public final class ClippingProperties extends ClippingConfiguration {
    public ClippingProperties(k41 builder) {
        super(builder);
    }
}
