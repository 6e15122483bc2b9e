package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** An arc along the oval inside the given bounds. */
public final class ArcStep {
    public final RectF bounds;
    public float startAngle;
    public float sweepAngle;

    public ArcStep(float left, float top, float right, float bottom) {
        bounds = new RectF(left, top, right, bottom);
    }

    public void applyTo(Path path) {
        path.arcTo(bounds, startAngle, sweepAngle, false);
    }
}
