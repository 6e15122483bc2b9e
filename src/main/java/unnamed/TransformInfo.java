package unnamed;

import android.graphics.Matrix;

/** The transform a view was drawn with. */
public final class TransformInfo {
    public final Matrix matrix;

    public TransformInfo(Matrix matrix) {
        this.matrix = matrix;
    }
}
