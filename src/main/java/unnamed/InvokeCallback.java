package unnamed;

import android.util.Log;

/** The engine's answer to a call. Kind 1, a push handed to the engine: a failure is logged. */
public final class InvokeCallback implements MethodResult {
    public final int kind;

    public InvokeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void success(Object result) {
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (kind == 1) {
            AppLog.log(Log.WARN, "Push", "The engine failed a push: " + errorCode + " " + errorMessage, null);
        }
    }

    @Override
    public void notImplemented() {
        if (kind == 1) {
            AppLog.log(Log.WARN, "Push", "The engine does not take pushes", null);
        }
    }
}
