/*
 * A draw operation that groups child operations and draws them in list order, all with one matrix
 * held by the group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawableGroup extends DrawOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public DrawableGroup(ArrayList children, Matrix matrix) {
        super();
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, OperationPainter painter, int level, Canvas canvas) {
        ArrayList children = this.children;
        // The size is read once, so the loop covers the children present at the start. Painter,
        // level and canvas pass to each child unchanged.
        int size = children.size();
        int index = 0;
        while (index < size) {
            Object child = children.get(index);
            index++;
            // children draw with the group's own matrix
            ((DrawOperation) child).draw(this.matrix, painter, level, canvas);
        }
    }
}
