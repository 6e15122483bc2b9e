package unnamed;

/** A channel call's result that may be answered from any thread; answers reach inner on the main thread. */
public final class ResultProxy implements ResultSink {
    public final ResultSink inner;

    public ResultProxy(ResultSink inner) {
        this.inner = inner;
    }

    @Override
    public void success(Object value) {
        MainThread.runOnMainThread(() -> inner.success(value));
    }

    @Override
    public void error(String code, String message, Object details) {
        MainThread.runOnMainThread(new ThreadTask(this, code, message, details, 5));
    }
}
