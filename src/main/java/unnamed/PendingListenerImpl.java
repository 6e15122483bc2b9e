package unnamed;

/** Keeps whether its result is pending. */
public final class PendingListenerImpl implements PendingListener {
    public volatile boolean pending;

    @Override
    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
