package unnamed;

/** Cancels the transformer's export on its looper, when its time limit has passed. */
public final class ExportTimeoutTask implements Runnable {
    public final int kind;
    public final qp3 a;

    public ExportTimeoutTask(int kind, qp3 a) {
        this.kind = kind;
        this.a = a;
    }

    @Override
    public void run() {
        a.q.a(() -> a.i(new java.util.concurrent.TimeoutException("Export timed out")));
    }
}
