package unnamed;

/** A capture that runs once waiter is ready, under lockHolder's lock. */
public final class CaptureHolder {
    public final Waiter waiter;
    public final LockHolder lockHolder;

    public CaptureHolder(Waiter waiter, LockHolder lockHolder) {
        this.waiter = waiter;
        this.lockHolder = lockHolder;
    }
}
