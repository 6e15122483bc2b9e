package com.valsaza.webrtc.utils;

import unnamed.MainThread;
import unnamed.ResultSink;
import unnamed.TaskRunnable;

/** A channel call's result that may be answered from any thread; the answer reaches result on the main thread. */
public final class AnyThreadResult implements ResultSink {
    public final ResultSink result;

    public AnyThreadResult(ResultSink result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        MainThread.runOnMainThread(new TaskRunnable(1, this, value));
    }

    @Override
    public void error(String code, String message, Object details) {
        MainThread.runOnMainThread(() -> deliverError(this, code, message, details));
    }

    public static void deliverError(AnyThreadResult target, String code, String message, Object details) {
        target.result.error(code, message, details);
    }

    public static void deliverSuccess(AnyThreadResult target, Object value) {
        target.result.success(value);
    }
}
