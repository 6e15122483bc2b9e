package unnamed;

/** A thread waiting on a future (a), in a list linked through b; TOMBSTONE marks a list no longer kept. */
public final class FutureWaiter {
    public static final FutureWaiter TOMBSTONE = new FutureWaiter(null);
    public volatile Thread a;
    public volatile FutureWaiter b;

    public FutureWaiter(Thread thread) {
        this.a = thread;
    }
}
