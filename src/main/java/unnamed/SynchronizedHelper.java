/*
 * Does a compare-and-set on a future's waiters while holding the future's own monitor, so the
 * check and the swap happen as one step.
 */
package unnamed;

/** Swaps waiters under the future's lock. */
public final class SynchronizedHelper extends AtomicHelper {
    @Override
    public boolean casWaiters(ListenableFutureBase future, FutureWaiter expect, FutureWaiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
