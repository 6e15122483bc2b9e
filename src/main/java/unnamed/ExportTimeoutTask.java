package unnamed;

/** Cancels the transformer's export on its looper, when its time limit has passed. */
public final class ExportTimeoutTask implements Runnable {
    public final int kind;
    public final qp3 transformer;

    public ExportTimeoutTask(int kind, qp3 transformer) {
        this.kind = kind;
        this.transformer = transformer;
    }

    @Override
    public void run() {
        transformer.q.post(() -> transformer.i(new java.util.concurrent.TimeoutException("Export timed out")));
    }
}
