package unnamed;

/** Cancels the transformer's export on its looper, when its time limit has passed. */
public final class ExportTimeoutTask implements Runnable {
    public final int kind;
    public final MediaTransformer transformer;

    public ExportTimeoutTask(int kind, MediaTransformer transformer) {
        this.kind = kind;
        this.transformer = transformer;
    }

    @Override
    public void run() {
        transformer.q.post(() -> transformer.i(new java.util.concurrent.TimeoutException("Export timed out")));
    }
}
