package unnamed;

/** The time a call took and its error, if any; errorSink takes the errors of calls made under it. */
public final class CallMetrics {
    public ErrorSink errorSink;
    public long startMillis;
    public long elapsedMillis;
    public RpcErrorCode error;

    public void start() {
        startMillis = android.os.SystemClock.elapsedRealtime();
    }

    public void stop() {
        elapsedMillis = android.os.SystemClock.elapsedRealtime() - startMillis;
    }

    public void setError(RpcErrorCode error) {
        this.error = error;
    }
}
