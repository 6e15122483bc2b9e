package unnamed;

/** Rotates frames anticlockwise by degrees. */
public final class v13 {
    public final float degrees;

    public v13(float degrees) {
        this.degrees = degrees;
    }
}
