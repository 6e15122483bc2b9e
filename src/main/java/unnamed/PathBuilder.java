package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * A path under construction: its steps, their shadows, where it ends and the direction (in
 * degrees) its shadow faces.
 */
public final class PathBuilder {
    public final ArrayList<ArcStep> operations = new ArrayList<>();
    public final ArrayList<DrawOperation> shadows = new ArrayList<>();
    public float startY;
    public float endX;
    public float endY;
    public float shadowAngle;
    public float endAngle;

    /** Starts again at (0, startY), its shadow facing startAngle, to end facing startAngle + sweep. */
    public void reset(float startY, float startAngle, float sweepAngle) {
        operations.clear();
        shadows.clear();
        this.startY = startY;
        endX = 0;
        endY = startY;
        shadowAngle = startAngle;
        endAngle = (startAngle + sweepAngle) % 360;
    }

    public void turnTo(float angle) {
        shadowAngle = angle;
    }

    public void applyTo(Path path) {
        path.moveTo(0, startY);
        for (ArcStep step : operations) step.applyTo(path);
    }
}
