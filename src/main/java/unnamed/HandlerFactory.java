package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes a Handler when first asked. Kind 0 is the main looper's handler.
 */
public final class HandlerFactory implements ThrowingSupplier {
    public final int kind;

    public HandlerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("No handler kind " + kind);
        }
        return new Handler(Looper.getMainLooper());
    }
}
