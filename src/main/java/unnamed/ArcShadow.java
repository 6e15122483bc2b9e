/*
 * Draws an arc step's shadow by handing the arc's bounds, start angle and sweep angle, with the
 * matrix and level, to the painter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** The shadow of an arc step. */
public final class ArcShadow extends DrawOperation {
    public final ArcStep arc;

    public ArcShadow(ArcStep arc) {
        this.arc = arc;
    }

    @Override
    public void draw(Matrix matrix, OperationPainter painter, int level, Canvas canvas) {
        painter.drawArc(canvas, matrix, arc.bounds, level, arc.startAngle, arc.sweepAngle);
    }
}
