package unnamed;

import android.util.Log;

import kotlin.Unit;

/** Runs when a pasted picture did not reach the editor; kind 21 notes it in the log. */
public final class CallbackAction implements ThrowingSupplier {
    public final int kind;

    public CallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AppLog.log(Log.WARN, "KeyboardPaste", "A keyboard's picture did not reach the field", null);
        return Unit.INSTANCE;
    }
}
