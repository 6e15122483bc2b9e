package unnamed;

/** Cancels the transformer's export on its looper, when its time limit has passed. */
public final class np3 implements Runnable {
    public final int kind;
    public final MediaTransformer a;

    public np3(int kind, MediaTransformer a) {
        this.kind = kind;
        this.a = a;
    }

    @Override
    public void run() {
        a.q.a(() -> a.i(new java.util.concurrent.TimeoutException("Export timed out")));
    }
}
