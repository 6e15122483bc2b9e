package unnamed;

import android.view.Surface;

/** Told when the camera is done with a surface. Kind 1 releases that surface. */
public final class ResultConsumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(Object result) {
        if (kind == 1) {
            ((Surface) target).release();
        }
    }
}
