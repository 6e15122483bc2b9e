package com.valsaza.webrtc.utils;

import unnamed.MainThread;
import unnamed.ResultSink;
import unnamed.TaskRunnable;

/** An event channel's sink that may be fed from any thread; events reach sink on the main thread. */
public final class AnyThreadSink implements ResultSink {
    public final ResultSink sink;

    public AnyThreadSink(ResultSink sink) {
        this.sink = sink;
    }

    @Override
    public void success(Object event) {
        MainThread.runOnMainThread(new TaskRunnable(2, this, event));
    }

    @Override
    public void error(String code, String message, Object details) {
        MainThread.runOnMainThread(() -> deliverError(this, code, message, details));
    }

    public static void deliverSuccess(AnyThreadSink target, Object event) {
        target.sink.success(event);
    }

    public static void deliverError(AnyThreadSink target, String code, String message, Object details) {
        target.sink.error(code, message, details);
    }
}
