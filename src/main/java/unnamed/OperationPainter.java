package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/** Paints the shadows of shape outlines; a higher level gives a wider, stronger shadow. */
public final class OperationPainter {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OperationPainter(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void drawArc(Canvas canvas, Matrix matrix, RectF bounds, int level, float startAngle, float sweepAngle) {
        canvas.save();
        canvas.concat(matrix);
        paint.setStrokeWidth(level);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        canvas.restore();
    }
}
