package unnamed;

/** Swaps a future's waiter list atomically. */
public abstract class AtomicHelper {
    /** Sets future's waiters to update if they are still expect; tells whether it did. */
    public abstract boolean casWaiters(ListenableFutureBase future, FutureWaiter expect, FutureWaiter update);
}
