package unnamed;

/** Set once the work it belongs to is aborted. */
public final class AbortFlag {
    public volatile boolean aborted;
}
