package unnamed;

/** A clipping as a media item holds it. */
public final class z32 extends ClippingConfiguration {
    public z32(k41 builder) {
        super(builder);
    }
}
