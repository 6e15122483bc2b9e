package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** One shadow drawing step of a shape's outline. */
public abstract class DrawOperation {
    public abstract void draw(Matrix matrix, OperationPainter painter, int level, Canvas canvas);
}
