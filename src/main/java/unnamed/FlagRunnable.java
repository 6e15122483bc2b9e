package unnamed;

import android.content.Context;

/** Kind 1 ends the car's "watch": while watching, the car screen's connection is checked at once. */
public final class FlagRunnable implements ThrowingSupplier {
    public final boolean flag;
    public final Context context;
    public final int kind;

    public FlagRunnable(boolean flag, Context context, int kind) {
        this.flag = flag;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("no flag job of kind " + kind);
        }
        if (flag) {
            CarBridge.checkAuto(context);
        }
        // The reply carries nothing.
        return null;
    }
}
