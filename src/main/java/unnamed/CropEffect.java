package unnamed;

/** Crops frames to left, right, bottom, top in normalised device coordinates (-1 to 1). */
public final class CropEffect {
    public final float left;
    public final float right;
    public final float bottom;
    public final float top;

    public CropEffect(float left, float right, float bottom, float top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }
}
