package unnamed;

/** A thread waiting on a future, in a list linked through next; TOMBSTONE marks a list no longer kept. */
public final class FutureWaiter {
    public static final FutureWaiter TOMBSTONE = new FutureWaiter(null);
    public volatile Thread thread;
    public volatile FutureWaiter next;

    public FutureWaiter(Thread thread) {
        this.thread = thread;
    }
}
