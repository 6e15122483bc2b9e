package unnamed;

/** Answers a channel call, on the main thread, whatever thread the answer comes from. */
public final class ResultReplier {
    public final ResultSink result;

    public ResultReplier(ResultSink result) {
        this.result = result;
    }

    public void success(Object value) {
        MainThread.runOnMainThread(() -> result.success(value));
    }

    /** Reports a failure of the work behind the call, with the failure's text as message. */
    public void reportError(String code, Throwable failure) {
        MainThread.runOnMainThread(() -> result.error(code, String.valueOf(failure.getMessage()), null));
    }
}
