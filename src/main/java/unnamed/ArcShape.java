/*
 * Builds one rounded corner as a quarter arc from 180 to 270 degrees, adding the arc and its
 * shadow to the path and setting the path's end angle and end point.
 */
package unnamed;

public final class ArcShape extends CornerShape {
    @Override
    public final void buildCorner(PathBuilder path, float sizePercent, float containerW) {
        path.reset(containerW * sizePercent, 180.0f, 90.0f);
        float size = containerW * 2.0f * sizePercent;
        ArcStep arc = new ArcStep(0.0f, 0.0f, size, size);
        arc.startAngle = 180.0f;
        arc.sweepAngle = 90.0f;
        path.operations.add(arc);
        ArcShadow shadow = new ArcShadow(arc);
        path.turnTo(180.0f);
        path.shadows.add(shadow);
        path.endAngle = 270.0f;
        // The arc ends at 270 degrees on the circle inside the square from 0 to size
        float center = (0.0f + size) * 0.5f;
        float radius = (size - 0.0f) / 2.0f;
        // With containerW 100 and sizePercent 0.25, size is 50 and center and radius are both 25,
        // so the end point is about (25, 0).
        path.endX = (float) Math.cos(Math.toRadians(270.0)) * radius + center;
        path.endY = radius * (float) Math.sin(Math.toRadians(270.0)) + center;
    }
}
