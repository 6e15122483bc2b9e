package unnamed;

/**
 * Takes the engine's answer to a call whose answer nobody waits for. Kind 2, the update check:
 * any answer ends the check's job, a failed or unanswered call is logged first. Kind
 * 17, a web view event sent to Dart: the answer carries nothing and is dropped. Kind 0 carries a
 * channel call's result: success and error reach it on the main thread.
 */
public final class ReplyCallback implements MethodResult {
    public final int kind;
    public final MethodResult result;

    public ReplyCallback(int kind) {
        this.kind = kind;
        this.result = null;
    }

    public ReplyCallback(MethodResult result) {
        this.kind = 0;
        this.result = result;
    }

    @Override
    public final void success(Object result) {
        if (kind == 0) {
            MainThread.runOnMainThread(() -> this.result.success(result));
        }
        if (kind == 2) {
            UpdateBridge.cancelCheck("the engine answered " + result);
        }
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        if (kind == 0) {
            MainThread.runOnMainThread(() -> this.result.error(errorCode, errorMessage, errorDetails));
        }
        if (kind == 2) {
            AppLog.log(5, "Updating", "The engine failed the check: " + errorCode + " " + errorMessage, null);
            UpdateBridge.cancelCheck("failed");
        }
    }

    @Override
    public final void notImplemented() {
        if (kind == 2) {
            AppLog.log(5, "Updating", "The engine has no update check", null);
            UpdateBridge.cancelCheck("no check");
        }
    }
}
