package unnamed;

/** Rotates frames anticlockwise by degrees. */
public final class RotationEffect {
    public final float degrees;

    public RotationEffect(float degrees) {
        this.degrees = degrees;
    }
}
