package unnamed;

/** A timeout's Runnable, set once it has been made, for the callbacks that cancel or re-post it. */
public final class RunnableHolder {
    public Object runnable;
}
