package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Swaps waiters with a field updater, without a lock. */
public final class SafeAtomicHelper extends AtomicHelper {
    private final AtomicReferenceFieldUpdater<ListenableFutureBase, bp7> waiters =
            AtomicReferenceFieldUpdater.newUpdater(ListenableFutureBase.class, bp7.class, "waiters");

    @Override
    public boolean c(ListenableFutureBase future, bp7 expect, bp7 update) {
        return waiters.compareAndSet(future, expect, update);
    }
}
