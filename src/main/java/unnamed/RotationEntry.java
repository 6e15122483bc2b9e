package unnamed;

/** A metadata entry that tells how far a video's frames are rotated, in degrees. */
public final class RotationEntry implements EventListener {
    public final int degrees;

    public RotationEntry(int degrees) {
        this.degrees = degrees;
    }
}
