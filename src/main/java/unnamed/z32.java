package unnamed;

/** A clipping as a media item holds it. */
public final class z32 extends y32 {
    public z32(k41 builder) {
        super(builder);
    }
}
