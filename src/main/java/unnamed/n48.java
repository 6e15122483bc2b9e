package unnamed;

/** The store of events waiting to be uploaded; it starts on its executor (t). */
public final class n48 implements Runnable {
    public final Object t;
    public volatile boolean started;

    public n48(Object executor) {
        this.t = executor;
    }

    @Override
    public void run() {
        started = true;
    }
}
