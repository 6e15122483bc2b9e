package unnamed;

/** A listener that is told whether its result is still pending. */
public interface PendingListener {
    void setPending(boolean pending);
}
