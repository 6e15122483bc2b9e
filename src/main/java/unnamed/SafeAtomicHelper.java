/*
 * Replaces a ListenableFutureBase's waiters field by compare-and-set through a field updater, so
 * the swap happens only while the field still holds expect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Swaps waiters with a field updater, without a lock. */
public final class SafeAtomicHelper extends AtomicHelper {
    /**
     * newUpdater throws unless the field named "waiters" exists, is volatile and has type
     * FutureWaiter.
     */
    private final AtomicReferenceFieldUpdater<ListenableFutureBase, FutureWaiter> waiters =
            AtomicReferenceFieldUpdater.newUpdater(ListenableFutureBase.class, FutureWaiter.class, "waiters");

    @Override
    public boolean casWaiters(ListenableFutureBase future, FutureWaiter expect, FutureWaiter update) {
        return waiters.compareAndSet(future, expect, update);
    }
}
