package unnamed;

import android.graphics.Bitmap;

/**
 * Turns a finished job's value into what its caller wants. Kind 4 keeps an extracted frame's
 * bitmap and fails when there is none.
 */
public final class ResultTransform {
    public final int kind;

    public ResultTransform(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object value) {
        if (kind != 4) {
            throw new IllegalStateException("No transform kind " + kind);
        }
        if (!(value instanceof Bitmap)) {
            throw new IllegalStateException("The extractor gave no frame");
        }
        return value;
    }
}
